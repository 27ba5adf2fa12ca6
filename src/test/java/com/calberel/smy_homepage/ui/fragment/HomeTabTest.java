/*
 * Tests the Home tab inside MainActivity against the ApiServer: the feed's hot cities, top and all
 * areas, the banner and refresh, and where each tap leads. It also covers the header video, the
 * saved feed when the server is stopped, the bottom gap after a refresh adds a row, and scrolling
 * to the top on a double tap. Some tests change ApiServer's private data through serverField and
 * put it back in finally, so later tests see it unchanged. showHome waits for hot cities before
 * any check, pullToRefresh calls the layout's private listener, and clickItemOf climbs from a text
 * to its clickable ancestor.
 */
package com.calberel.smy_homepage.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calberel.AppTestSupport;
import com.calberel.chinago.ui.activity.MainActivity;
import com.calberel.smy_basemodule.mmkv.ScenicMMKV;
import com.calberel.smy_comlibrary.utils.SizeUtils;
import com.calberel.smy_destination.ui.fragment.DestinationTabTest;
import com.calberel.smy_homepage.R;
import com.calberel.smy_homepage.dto.HomeDTO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import static com.calberel.smy_destination.ui.fragment.DestinationTabTest.texts;
import static com.calberel.smy_destination.ui.fragment.DestinationTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTabTest extends AppTestSupport {

    @Test
    public void homeTabShowsTheFeedAndRefreshes() throws Exception {
        MainActivity main = DestinationTabTest.startMain();
        View home = showHome(main);
        assertEquals(Arrays.asList("Beijing", "Shanghai"), texts(home.findViewById(R.id.rvHot), R.id.tvname));
        assertEquals(Arrays.asList("Forbidden City", "Terracotta Army"), texts(home.findViewById(R.id.rvTop), R.id.tvtitle));
        RecyclerView all = home.findViewById(R.id.rvAll);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Forbidden City", "Temple of Heaven", "Terracotta Army"), texts(all, R.id.tvtitle));
        assertEquals(Arrays.asList("Yu Garden"), texts(all, R.id.tvtitleright));
        View rightPlaceholder = all.findContainingItemView(withText(all, "Yu Garden")).findViewById(R.id.viewright);
        assertTrue("the right card is not covered", rightPlaceholder.getVisibility() != View.VISIBLE || rightPlaceholder.getBackground() == null);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // viewBro is gone once the feed has loaded; the cache test below sees it visible when
        // nothing has loaded.
        assertEquals(View.GONE, home.findViewById(R.id.viewBro).getVisibility());

        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        // After the refresh ends, the same hot cities are shown again because the server returns
        // the same feed.
        pullToRefresh(refresh);
        waitFor(() -> !refresh.isRefreshing(), 5000);
        assertFalse(refresh.isRefreshing());
        assertEquals(Arrays.asList("Beijing", "Shanghai"), texts(home.findViewById(R.id.rvHot), R.id.tvname));
    }

    @Test
    public void homeTapsReachTheirScreens() throws Exception {
        MainActivity main = DestinationTabTest.startMain();
        View home = showHome(main);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The first banner page opens the server's about-us page in WebActivity, passed in the
        // "url" extra.
        banner.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals("com.calberel.smy_basemodule.ui.WebActivity", web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "static/chinago/aboutus.html", web.getStringExtra("url"));

        home.findViewById(R.id.tvHotMore).performClick();
        assertEquals("com.calberel.smy_destination.ui.activity.ChooseCityActivity", nextStarted().getComponent().getClassName());

        // Areas open by id: Terracotta Army is "4" and Yu Garden is "3".
        clickItemOf(home.findViewById(R.id.rvTop), "Terracotta Army");
        assertEquals("4", nextStarted().getStringExtra("id"));
        clickItemOf(home.findViewById(R.id.rvAll), "Yu Garden");
        assertEquals("3", nextStarted().getStringExtra("id"));

        // A hot city switches MainActivity to tab 1 and that tab's pager to the city's page, index
        // 1 for Shanghai.
        clickItemOf(home.findViewById(R.id.rvHot), "Shanghai");
        idle(500);
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(1, tabs.getCurrentTab());
        ViewPager cities = main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.viewPager);
        waitFor(() -> cities.getAdapter() != null && cities.getCurrentItem() == 1, 5000);
        assertEquals("Shanghai", cities.getAdapter().getPageTitle(cities.getCurrentItem()));
    }

    /** An ad with a vod shows as a muted playing video instead of the banner; a tap opens the player. */
    @Test
    public void headerVideoOpensThePlayer() throws Exception {
        // The first ad in the server's home JSON gets a vod URL, which makes the header show a
        // video instead of the banner.
        JsonObject ad = ((JsonObject) serverField("home")).getAsJsonArray("ad").get(0).getAsJsonObject();
        String vod = server.baseUrl() + "files/video/tour.mp4";
        ad.addProperty("vod", vod);
        try {
            View home = showHome(DestinationTabTest.startMain());
            cn.jzvd2.MyJzvdStd video = home.findViewById(R.id.jzTOp);
            assertEquals(View.VISIBLE, video.getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.banner).getVisibility());
            assertEquals(cn.jzvd2.Jzvd.CURRENT_STATE_PLAYING, video.currentState);
            home.findViewById(R.id.jzTOpview).performClick();
            Intent player = nextStarted();
            assertEquals("com.calberel.smy_homepage.ui.activity.VideoplayerActivity", player.getComponent().getClassName());
            assertEquals(vod, player.getStringExtra("vod"));
        } finally {
            // Set to an empty string in finally, even when an assertion fails.
            ad.addProperty("vod", "");
        }
    }

    /**
     * With the stand-in down the saved feed shows; with nothing saved the placeholders stay, the
     * spinner stops and a pull to refresh loads the feed once the stand-in is back.
     */
    @Test
    public void homeFeedComesFromTheCacheWhenTheServerIsDown() throws Exception {
        // The port is kept so that the server can be restarted at the same address the app already
        // uses.
        int port = server.port();
        server.stop();
        // MainActivity is set up while the server is stopped, so its first feed request fails; the
        // Home tab is the fragment tagged "0".
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        View empty = first.get().getSupportFragmentManager().findFragmentByTag("0").getView();
        SwipeRefreshLayout refresh = empty.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing(), 5000);
        assertFalse(refresh.isRefreshing());
        // The layout stays enabled after the failure, so the user can still pull to refresh.
        assertTrue(refresh.isEnabled());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.viewBro).getVisibility());

        // server is reassigned, so the rest of the test talks to the running server.
        server = ApiServer.start(port);
        pullToRefresh(refresh);
        waitFor(() -> texts(empty.findViewById(R.id.rvHot), R.id.tvname).size() == 2, 5000);
        assertEquals(Arrays.asList("Beijing", "Shanghai"), texts(empty.findViewById(R.id.rvHot), R.id.tvname));
        first.pause().stop().destroy();

        // With the server stopped again, the next main screen can only show the feed saved by the
        // refresh above.
        server.stop();
        View cached = showHome(DestinationTabTest.startMain());
        assertEquals(Arrays.asList("Beijing", "Shanghai"), texts(cached.findViewById(R.id.rvHot), R.id.tvname));
        assertEquals(Arrays.asList("Forbidden City", "Terracotta Army"), texts(cached.findViewById(R.id.rvTop), R.id.tvtitle));
    }

    /** A refresh that brings one more row of areas leaves the bottom gap under the new last row only. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRefreshWithMoreAreasMovesTheBottomGapToTheNewLastRow() throws Exception {
        // Index 3 of the server's scenics list is Terracotta Army; unpromoting it leaves two items
        // in the all list.
        JsonObject terracotta = ((List<JsonObject>) serverField("scenics")).get(3);
        terracotta.addProperty("promote", false);
        try {
            View home = showHome(DestinationTabTest.startMain());
            RecyclerView all = home.findViewById(R.id.rvAll);
            assertEquals(2, all.getAdapter().getItemCount());
            // Promoted again on the server only; the list on screen still shows the old feed.
            terracotta.addProperty("promote", true);
            // a refresh shows the saved feed and saves the new one; the next refresh shows that
            SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
            pullToRefresh(refresh);
            // The first refresh counts as done once the saved feed holds 4 promoted items.
            waitFor(() -> ((HomeDTO) ScenicMMKV.get().getObject(ScenicMMKV.HomeDTO)).getPromote_scenic().getItems().size() == 4, 5000);
            pullToRefresh(refresh);
            waitFor(() -> withText(all, "Terracotta Army") != null, 5000);
            // Temple of Heaven, the last item before, now has no bottom margin, and Terracotta
            // Army, the new last item, gets 44 dp.
            assertEquals(0, bottomMargin(all, "Temple of Heaven"));
            assertEquals(SizeUtils.dp2px(44), bottomMargin(all, "Terracotta Army"));
        } finally {
            terracotta.addProperty("promote", true);
        }
    }

    /**
     * The cast holds because RecyclerView's item LayoutParams extend MarginLayoutParams.
     */
    private static int bottomMargin(RecyclerView list, String text) {
        return ((ViewGroup.MarginLayoutParams) list.findContainingItemView(withText(list, text)).getLayoutParams()).bottomMargin;
    }

    @Test
    public void doubleTapOnHomeTabScrollsToTop() throws Exception {
        MainActivity main = DestinationTabTest.startMain();
        View home = showHome(main);
        NestedScrollView scroll = home.findViewById(R.id.scrollView);
        // Scrolls 400 px down so a return to 0 can be seen.
        scroll.scrollTo(0, 400);
        assertTrue(scroll.getScrollY() > 0);
        View homeTab = ((FragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(0);
        // Two clicks on tab 0 while Home is already showing make up the double tap.
        homeTab.performClick();
        homeTab.performClick();
        idle(1000);
        scroll.computeScroll(); // the step a drawn frame takes
        assertEquals(0, scroll.getScrollY());
    }

    /** Waits until the Home tab shows the hot cities and returns its view. */
    private static View showHome(MainActivity main) throws InterruptedException {
        // The idle after the wait lets the other lists fill as well.
        View home = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        waitFor(() -> texts(home.findViewById(R.id.rvHot), R.id.tvname).size() > 0, 5000);
        idle(100);
        return home;
    }

    /** Starts a refresh as a pull down does: the spinner shows and the listener is told. */
    private static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        // setRefreshing(true) shows the spinner but does not call the listener, so the private
        // mListener is read by reflection and called by hand.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Taps the list item (the row's clickable part) that shows that text. */
    private static void clickItemOf(View list, String text) {
        View view = withText(list, text);
        // Walks up the parents to the first view with a click listener; a text with no clickable
        // ancestor fails once the walk leaves the view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Object serverField(String name) throws Exception {
        // Returns the live field value of the running server, so changes to it reach the server's
        // later responses.
        Field f = ApiServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(server);
    }
}
