/*
 * Tests the area introduction screen opened by its route with an area id: the two tabs it fills
 * from server data, the detail it caches, and where its taps lead. open navigates through
 * AppRouter, then launches the intent that navigation started, and tab finds a tab's view through
 * the fragment manager by fragment class. The cases are a full area with a cover photo and nearby
 * areas, an area whose video replaces the cover, and an unknown id whose server error shows as a
 * toast.
 */
package com.calberel.smy_homepage.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calberel.AppTestSupport;
import com.calberel.smy_homepage.HomeTestSupport;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_basemodule.model.PicBean;
import com.calberel.smy_comlibrary.arouter.AppRouter;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.dto.ScenicDetailAllDataDTO;
import com.calberel.smy_homepage.ui.fragment.AudioGuideFragment;
import com.calberel.smy_homepage.ui.fragment.VisitImformationFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScenicIntroActivityTest extends HomeTestSupport {

    static ScenicIntroActivity open(String id) throws Exception {
        AppRouter.getInstance().build("/home/ScenicIntroActivity").withString("id", id).navigation(BaseApplication.app);
        // Router navigation only starts an intent; the test reads that intent back and launches
        // the activity itself, then idles briefly.
        ScenicIntroActivity a = AppTestSupport.<ScenicIntroActivity>launch(nextStarted()).get();
        idle(50);
        return a;
    }

    /**
     * Returns the view of the first added fragment of that class, or null when no such fragment
     * has been added yet.
     */
    static View tab(ScenicIntroActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void areaOpensWithBothTabsFilledAndItsCoverAndNearbyAreasOpen() throws Exception {
        ScenicIntroActivity a = open("1");
        TextView title = a.findViewById(R.id.tvTitleLeft);
        View audioGuide = tab(a, AudioGuideFragment.class);
        // The title and the audio guide count both come from loading, so the test waits for both;
        // the extra idle lets the remaining views settle.
        await(() -> "Forbidden City".equals(title.getText().toString())
                && ((TextView) audioGuide.findViewById(R.id.tvBpotsVnt)).getText().length() > 0, 8000);
        idle(500);

        View visit = tab(a, VisitImformationFragment.class);
        assertEquals("Beijing.China", ((TextView) visit.findViewById(R.id.tvtycy)).getText().toString());
        assertEquals("Traffic: Metro Line 1 to Tiananmen East", ((TextView) visit.findViewById(R.id.tvTI)).getText().toString());
        assertEquals("4 stories", ((TextView) audioGuide.findViewById(R.id.tvBpotsVnt)).getText().toString());
        // The knowledge label ends with the number of items in parentheses, 2 for area 1.
        assertTrue(((TextView) audioGuide.findViewById(R.id.tvKnowledge)).getText().toString().endsWith("(2)"));
        // the locked spot is cached decoded
        ScenicDetailAllDataDTO cached = (ScenicDetailAllDataDTO) ScenicMMKV.get().getObject("1");
        assertEquals("Palace of Heavenly Purity", cached.getScenic_detail().getMarkers().getSpots().get(2).getName());

        // Tapping imgfm opens the photo viewer with a serialized list in the "photos" extra.
        visit.findViewById(R.id.imgfm).performClick();
        Intent toPhotos = nextStarted();
        assertEquals(PhotoDetailActivity.class.getName(), toPhotos.getComponent().getClassName());
        PhotoDetailActivity photos = AppTestSupport.<PhotoDetailActivity>launch(toPhotos).get();
        idle(50);
        List<PicBean> shown = (List<PicBean>) toPhotos.getSerializableExtra("photos");
        // Area 1 passes a single picture, its intro picture, and the pager opens on it at index 0.
        assertEquals(1, shown.size());
        assertEquals(cached.getScenic_detail().getIntro_pic_id(), shown.get(0).getPic_url());
        assertEquals(0, ((ViewPager) photos.findViewById(R.id.vp_photoFragment)).getCurrentItem());
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photoFragment)).getAdapter().getCount());

        RecyclerView nearby = visit.findViewById(R.id.rvTop);
        // Area 1 lists three nearby areas; the first of them is area 2, and it opens another
        // instance of this same screen.
        assertEquals(3, nearby.getAdapter().getItemCount());
        nearby.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(ScenicIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void areaWithAVideoShowsItOverTheCoverAndOpensTheVideoScreen() throws Exception {
        ScenicIntroActivity a = open("4");
        TextView title = a.findViewById(R.id.tvTitleLeft);
        await(() -> "Terracotta Army".equals(title.getText().toString()), 8000);
        idle(500);
        View visit = tab(a, VisitImformationFragment.class);
        // For an area with a video, imgfm is hidden and jzTOpview takes the tap that opens the
        // video screen.
        assertEquals(View.GONE, visit.findViewById(R.id.imgfm).getVisibility());
        visit.findViewById(R.id.jzTOpview).performClick();
        Intent toVideo = nextStarted();
        assertEquals(VideoplayerActivity.class.getName(), toVideo.getComponent().getClassName());
        // The video and picture URLs are the server's base URL plus a relative path, and the
        // video's title travels in the "title" extra.
        assertEquals(server.baseUrl() + "files/video/terracotta_army.mp4", toVideo.getStringExtra("vod"));
        assertEquals(server.baseUrl() + "files/pic/terracotta_army_video.png", toVideo.getStringExtra("pic"));
        assertEquals("The pits from above", toVideo.getStringExtra("title"));
    }

    @Test
    public void unknownAreaShowsTheServersError() throws Exception {
        ScenicIntroActivity a = open("99");
        // The toast text is the server's own error message for id 99.
        await(() -> ShadowToast.getLatestToast() != null, 8000);
        assertEquals("scenic 99 not found", ShadowToast.getTextOfLatestToast());
        // The error is only shown; the screen stays open.
        assertFalse(a.isFinishing());
    }
}
