/*
 * Drives the map guide screen under Robolectric against the server's data for area 1. It opens the
 * screen from the area page, finds markers by the type of object attached to them, and sets the
 * device's reported location to see which spot's narration starts. A @Before step hands
 * Robolectric the binder of a created LocationService so the screen's bind to it succeeds. An
 * @After step clears the test location and the server's pacing, so each test starts with no fix
 * and a fast network. The tests cover auto-play, marker taps and filters, a prompt before
 * switching spots, failed fixes, early button taps, sparse detail data and release on close.
 */
package com.calberel.smy_homepage.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.calberel.smy_basemodule.audioPlayer.audio.AudioEvent;
import com.calberel.smy_basemodule.audioPlayer.widget.AudioPlayButton;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.MarkersBean;
import com.calberel.smy_basemodule.model.ScenicDetailBean;
import com.calberel.smy_basemodule.model.ScenicSpotsBean;
import com.calberel.smy_basemodule.utils.AMapUtil;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapGuideActivityTest extends HomeTestSupport {

    /** The system binds the screen to a LocationService it creates; Robolectric needs to be given it. */
    @Before
    public void letLocationServiceBind() {
        // The service is created here, outside any activity, and its binder is registered under
        // the LocationService component name so Robolectric can deliver it to the screen's service
        // connection.
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(BaseApplication.app).setComponentNameAndServiceForBindService(
                new ComponentName(BaseApplication.app, LocationService.class), service.onBind(null));
    }

    @After
    public void noLocation() {
        // standAt sets the location in a static place, so it is reset after every test; otherwise
        // one test's position would carry into the next.
        AMapLocationClient.setTestLocation(Double.NaN, Double.NaN);
        // Undoes any slow pacing a test set, such as pace(100, 1000) in the test of buttons used
        // while loading.
        server.pace(0, 0);
    }

    static MapGuideActivity open() throws Exception {
        // Enters the map guide as a user does, by tapping cltMapGuide on area 1's page; the short
        // idle lets the screen's first queued work run before the tests read markers.
        MapGuideActivity a = HomeTestSupport.<MapGuideActivity>launch(ListGuideActivityTest.fromAreaPage("1", R.id.cltMapGuide)).get();
        idle(50);
        return a;
    }

    /**
     * Spots carry a ScenicSpotsBean and points of interest a MarkersBean.ScenicPointData, so
     * filtering by class splits the two kinds; a marker whose object is null matches neither,
     * because isInstance(null) is false.
     */
    static List<Marker> markers(MapGuideActivity a, Class<?> type) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : ((MapView) a.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            if (type.isInstance(m.getObject())) {
                found.add(m);
            }
        }
        return found;
    }

    /**
     * Returns null when no spot marker has that id; the tests use the result directly, so a
     * missing spot surfaces as an exception in the test.
     */
    static Marker spot(MapGuideActivity a, int id) {
        for (Marker m : markers(a, ScenicSpotsBean.class)) {
            if (((ScenicSpotsBean) m.getObject()).getId() == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * Counts only the visible markers, which is how the filter checks below see what a filter hid.
     */
    static int visible(List<Marker> markers) {
        int n = 0;
        for (Marker m : markers) {
            n += m.isVisible() ? 1 : 0;
        }
        return n;
    }

    /** Where a device reports the user standing at the spot (the map's GCJ-02 of its WGS-84 point). */
    static void standAt(double lat, double lng) {
        // Tests pass a spot's WGS-84 coordinates, and AMapUtil.getDPoint turns them into the point
        // that is then reported as the device location.
        DPoint p = AMapUtil.getDPoint(lat, lng);
        AMapLocationClient.setTestLocation(p.getLatitude(), p.getLongitude());
    }

    @Test
    public void mapGuideShowsTheSpotsPlaysATappedOneFiltersPoisAndStartsTheSpotTheUserIsIn() throws Exception {
        standAt(39.9125, 116.3970);   // Meridian Gate, spot 101
        MapGuideActivity a = open();
        // The location is set before open(), so the first fix already lies in spot 101 and its
        // clip point_1011 starts without any tap.
        await(() -> playing("point_1011"), 8000);
        assertTrue("the spot the user stands in starts", playing("point_1011"));

        // Area 1 has three spots and three points of interest, six markers in all; the final "all"
        // filter check sums back to that six.
        assertEquals(3, markers(a, ScenicSpotsBean.class).size());
        assertEquals(3, markers(a, MarkersBean.ScenicPointData.class).size());
        Marker hall = spot(a, 102);
        // A tolerance of 1e-9 requires the marker to sit at the data's coordinates exactly.
        assertEquals("shown where the data puts it, decoded", 39.9149, hall.getPosition().latitude, 1e-9);
        assertEquals(116.3972, hall.getPosition().longitude, 1e-9);
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        // One marker tap both opens spot 102's info window and switches the narration to its clip
        // point_1021.
        map.performMarkerClick(hall);
        assertTrue(hall.isInfoWindowShown());
        await(() -> playing("point_1021"), 8000);
        assertTrue(playing("point_1021"));

        // Opens the filter panel; the half-second idle lets the list lay out so the view holders
        // clicked below exist.
        a.findViewById(R.id.imgopen).performClick();
        idle(500);
        RecyclerView types = a.findViewById(R.id.rvInterest);
        assertEquals(4, types.getAdapter().getItemCount());   // all, guide points, entrance, toilet
        // Position 3, the toilet type, leaves two points of interest visible and hides all three
        // spots.
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(50);
        assertEquals(2, visible(markers(a, MarkersBean.ScenicPointData.class)));
        assertEquals(0, visible(markers(a, ScenicSpotsBean.class)));
        // Position 1, guide points, shows the three spots and hides every point of interest.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(50);
        assertEquals(0, visible(markers(a, MarkersBean.ScenicPointData.class)));
        assertEquals(3, visible(markers(a, ScenicSpotsBean.class)));
        // Position 0, all, makes the three spots and three points visible again: 6 in total.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(6, visible(markers(a, MarkersBean.ScenicPointData.class)) + visible(markers(a, ScenicSpotsBean.class)));
    }

    @Test
    public void whileAudioPlaysReachingAnotherSpotAsksFirst() throws Exception {
        // Spot 102 is playing first, so reaching spot 101 happens while audio plays.
        MapGuideActivity a = open();
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        map.performMarkerClick(spot(a, 102));
        await(() -> playing("point_1021"), 8000);

        standAt(39.9125, 116.3970);
        // Clicking lltDw and then running services lets the screen take in the new position before
        // the checks.
        a.findViewById(R.id.lltDw).performClick();
        idle(100);
        runServices();
        assertTrue("no switch without asking", playing("point_1021"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(a.getString(R.string.home_play_near_spot), ((TextView) ask.findViewById(R.id.tv_alert_content)).getText().toString());
        Vibrator vibrator = (Vibrator) BaseApplication.app.getSystemService(Context.VIBRATOR_SERVICE);
        // The prompt comes with a 600 ms vibration.
        assertEquals(600, shadowOf(vibrator).getMilliseconds());
        // Only confirming the dialog switches the narration to spot 101, and the dialog then
        // closes.
        ask.findViewById(R.id.tv_confirm).performClick();
        await(() -> playing("point_1011"), 8000);
        assertTrue(playing("point_1011"));
        assertFalse(ask.isShowing());
    }

    @Test
    public void aFailedFixNeitherMisplacesTheUserNorStopsTheGuide() throws Exception {
        MapGuideActivity a = open();
        idle(2100);   // no fix yet: the device reports an error
        // The next fix lands in spot 101 and starts its clip; the "not in scenic" toast must never
        // have shown, so the failed fix was not read as a position outside the area.
        standAt(39.9125, 116.3970);
        await(() -> playing("point_1011"), 8000);
        assertTrue("the next fix finds the spot", playing("point_1011"));
        assertFalse(ShadowToast.showedToast(a.getString(R.string.home_ont_in_scenic)));
    }

    @Test
    public void beforeTheServiceConnectsAndTheDetailLoadsTheButtonsWork() throws Exception {
        // With the component declared unbindable, the bind to LocationService fails and the screen
        // never gets a connection.
        shadowOf(BaseApplication.app).declareComponentUnbindable(new ComponentName(BaseApplication.app, LocationService.class));
        BaseApplication.setUserGPSPreference(true);
        // The GPS preference is on but location is off, which makes the lltDw click below raise
        // the GPS prompt.
        shadowOf((LocationManager) BaseApplication.app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);   // GPS off
        server.pace(100, 1000);   // a slow network: the detail is still loading
        AppRouter.getInstance().build("/home/MapGuideActivity").withString("id", "1").navigation(BaseApplication.app);
        ActivityController<MapGuideActivity> screen = launch(nextStarted());
        MapGuideActivity a = screen.get();
        a.findViewById(R.id.lltDw).performClick();
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.tv_confirm).performClick();   // the GPS prompt: to settings
        // The settings screen comes back with RESULT_CANCELED while GPS is still off, and the
        // screen must stay usable for the next tap.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.lltListGuide).performClick();
        Intent toList = nextStarted();
        // The list guide opens with the same area id "1" even though the detail has not arrived
        // yet.
        assertEquals(ListGuideActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("1", toList.getStringExtra("id"));
        screen.pause().stop().destroy();   // finished for the list guide, before its detail came
    }

    @Test
    public void aDetailWithoutTilesAudioOrASpotsPointsStillShowsTheMap() throws Exception {
        // The intent is built first because building it through the area page is what leaves area
        // 1's detail cached under "1", read back on the next line.
        Intent toMap = ListGuideActivityTest.fromAreaPage("1", R.id.cltMapGuide);
        ScenicDetailAllDataDTO cached = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject("1");
        ScenicDetailBean detail = cached.getScenic_detail();
        // Three gaps are made in the cached copy: no tiles level, an empty audio list and no
        // broadcast points for the second spot. Saving it back before the launch makes the screen
        // read this stripped detail.
        detail.setTiles_level(null);
        detail.getAudios().clear();
        detail.getMarkers().getSpots().get(1).getBroadcast_points().clear();
        ScenicMMKV.get().saveObject("1", cached);
        MapGuideActivity a = HomeTestSupport.<MapGuideActivity>launch(toMap).get();
        idle(50);

        Marker hall = spot(a, 102);
        ((MapView) a.findViewById(R.id.map)).getMap().performMarkerClick(hall);
        assertTrue(hall.isInfoWindowShown());
        AudioPlayButton play = a.findViewById(R.id.audioPlayButton);
        play.performClick();
        // With nothing to play, the button must not be left in PLAY_LOADING after the click.
        assertNotEquals("nothing to play: not left loading", AudioEvent.PLAY_LOADING, play.getPlayStatus());
    }

    @Test
    public void closingTheMapGuideLetsGoOfItsServiceCompassAndMarkers() throws Exception {
        // A rotation-vector sensor is added so the screen has a sensor for its compass to register
        // with.
        shadowOf((SensorManager) BaseApplication.app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        ActivityController<MapGuideActivity> first = launch(ListGuideActivityTest.fromAreaPage("1", R.id.cltMapGuide));
        idle(50);
        AMap closedMap = ((MapView) first.get().findViewById(R.id.map)).getMap();
        // The first map's marker count is kept, to show later that the second screen's markers are
        // not added to the closed map.
        int closedMarkers = closedMap.getMapScreenMarkers().size();
        first.pause().stop().destroy();
        // After destroy, no service connection is still bound and no sensor listener remains
        // registered.
        assertTrue(shadowOf(BaseApplication.app).getBoundServiceConnections().isEmpty());
        assertTrue(shadowOf((SensorManager) BaseApplication.app.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());

        // A second screen must work normally after the first was torn down.
        MapGuideActivity a = open();
        ((MapView) a.findViewById(R.id.map)).getMap().performMarkerClick(spot(a, 102));
        await(() -> playing("point_1021"), 8000);
        assertTrue(playing("point_1021"));
        assertEquals("the closed map is left as it was", closedMarkers, closedMap.getMapScreenMarkers().size());
    }
}
