/*
 * Runs the scenic-detail request through ScenicIntroRepository with a web service made by
 * RetrofitClient against the app's API domain, and reads the Resource states it emits. A known
 * area must go from LOADING to SUCCESS with the parsed detail, and the request's AUTH header must
 * carry the common params. An unknown area must end in ERROR with the server's status code and
 * message, and no data.
 */
package com.calberel.smy_homepage.reponsitory;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.base.BaseFactory;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.webservice.ScenicIntroWebService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer as the screens use it: a web service built by RetrofitClient with the app's
 * converters and interceptors, wrapped by the repository into Resources.
 */
public class ScenicIntroRepositoryTest extends AppTestSupport {

    private List<Resource<ScenicDetailAllDataDTO>> load(String id) {
        ScenicIntroWebService service = RetrofitClient.getsInstance()
                .create(ScenicIntroWebService.class, BaseFactory.getSmyApiDomain());
        List<Resource<ScenicDetailAllDataDTO>> states = new ArrayList<>();
        // take(2) keeps the first two emissions, LOADING and then the outcome, and completes after
        // them. blockingForEach therefore returns once both have arrived instead of waiting on a
        // longer stream.
        new ScenicIntroRepository(service).getScenicDetail(id).take(2).blockingForEach(states::add);
        return states;
    }

    @Test
    public void knownAreaLoadsThroughTheSignedRequest() {
        List<Resource<ScenicDetailAllDataDTO>> states = load("1");
        // The first state is LOADING, emitted before the response arrives.
        assertEquals(Resource.Status.LOADING, states.get(0).status);
        Resource<ScenicDetailAllDataDTO> done = states.get(1);
        assertEquals(Resource.Status.SUCCESS, done.status);
        assertEquals("Forbidden City", done.data.getScenic_detail().getName());
        // Area 1 comes with three nearby scenics in the server's data.
        assertEquals(3, done.data.getNearby_scenic().getItems().size());
        // the AUTH header decodes with the shared DES key; the common params are there
        assertTrue(server.lastAuth(), server.lastAuth().contains("\"ver\":\"10\""));
    }

    @Test
    public void unknownAreaGivesTheServersMessage() {
        // Index 1 is the outcome that follows LOADING.
        Resource<ScenicDetailAllDataDTO> done = load("99").get(1);
        assertEquals(Resource.Status.ERROR, done.status);
        // The HTTP status and the server's message are carried into the Resource, and data stays
        // null.
        assertEquals(404, done.code);
        assertEquals("scenic 99 not found", done.message);
        assertNull(done.data);
    }
}
