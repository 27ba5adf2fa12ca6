/*
 * Drives the Destinations tab of MainActivity under Robolectric against the ApiServer test server,
 * covering the city tabs and their sight pages, the list/grid switch, the city chooser, paging of
 * a sight list, a city entry without a name, and the city menu while the server is stopped. Tests
 * that need special data edit the server's private lists through serverList or reflection and undo
 * the edits in finally blocks. openDestinationsTab and showDestinations bring up the tab; page,
 * names, texts and withText read what it shows by walking the view tree depth-first and skipping
 * views that are not visible. Asynchronous loads are awaited by polling with waitFor.
 */
package com.calberel.smy_destination.ui.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calberel.AppTestSupport;
import com.calberel.chinago.ui.activity.MainActivity;
import com.calberel.smy_destination.ui.activity.ChooseCityActivity;
import com.calberel.smy_destination.R;
import com.calberel.uiframework.widget.adapter.PagerAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DestinationTabTest extends AppTestSupport {

    @After
    public void backToListMode() {
        // cur_mode is static, so it outlives the activity and carries into the next test in the
        // same JVM. Putting it back to 0 after every test stops a mode switch made here, such as
        // the ivMode tap below, from changing what the next test sees.
        DestinationFragment.cur_mode = 0;
    }

    @Test
    public void destinationsTabShowsAPagePerCityInListOrGrid() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = showDestinations(main);
        // An id of 0 makes texts collect every shown TextView, so this reads the tab labels in
        // screen order.
        assertEquals(Arrays.asList("Beijing", "Shanghai", "Xi'an"), texts(main.findViewById(R.id.commonTabLayout), 0));
        assertEquals(Arrays.asList("Forbidden City", "Temple of Heaven"), names(pager, 0));

        withText(main.findViewById(R.id.commonTabLayout), "Shanghai").performClick();
        // Shanghai's page only fills after its tab is selected and its request answers, so the
        // test polls for up to 5 seconds instead of reading it right away.
        waitFor(() -> names(pager, 1).size() > 0, 5000);
        assertEquals(Arrays.asList("Yu Garden"), names(pager, 1));

        main.findViewById(R.id.ivMode).performClick();
        idle(100);
        // Page 1 is Shanghai, the page left selected by the tab tap above.
        RecyclerView list = page(pager, 1).findViewById(R.id.rvMain);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        View row = withText(list, "Yu Garden");
        // The matching TextView sits inside the row, and the click is tested on the enclosing
        // layoutMain view. The loop climbs parents until it reaches that view.
        while (row.getId() != R.id.layoutMain) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intro = nextStarted();
        // The target is checked by class name string, because the intro screen belongs to the
        // homepage module.
        assertEquals("com.calberel.smy_homepage.ui.activity.ScenicIntroActivity", intro.getComponent().getClassName());
        // The sight's id travels as a String extra, not as an int.
        assertEquals("3", intro.getStringExtra("id"));
    }

    @Test
    public void pickingACityInChooseCityShowsItsPage() throws Exception {
        MainActivity main = startMain();
        ViewPager pager = showDestinations(main);
        main.findViewById(R.id.tvChooseCity).performClick();
        // Tapping tvChooseCity only records the start intent. launch turns that recorded intent
        // into a running ChooseCityActivity.
        ChooseCityActivity choose = this.<ChooseCityActivity>launch(nextStarted()).get();
        View list = choose.findViewById(R.id.list);
        // The wait ends at five tvName entries: two cities in the hot section plus the three
        // cities of the lettered list.
        waitFor(() -> texts(list, R.id.tvName).size() == 5, 5000);
        // Section headers use the id tv_name, while city names use tvName, so the two calls read
        // disjoint sets of views.
        assertEquals(Arrays.asList(choose.getString(R.string.txt_hot), "B", "S", "X"), texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("Beijing", "Shanghai", "Beijing", "Shanghai", "Xi'an"), texts(list, R.id.tvName));

        View slideBar = choose.findViewById(R.id.slideBar);
        // The touch lands at y = height × 3.5 / 27. If the bar's height is split into 27 equal
        // bands, that point is the middle of the fourth band. The assertion expects the curLetter
        // overlay to show X for it.
        slideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, slideBar.getHeight() * 3.5f / 27, 0));
        assertEquals(Arrays.asList("X"), texts(choose.findViewById(R.id.curLetter), 0));

        ((View) withText(list, "Xi'an").getParent()).performClick();
        // Choosing a city finishes the chooser at once. The pager change is checked only after
        // idle lets the result reach MainActivity.
        assertTrue(choose.isFinishing());
        idle(500);
        // Xi'an is the third tab, so the pager moves to index 2.
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> names(pager, 2).size() > 0, 5000);
        assertEquals(Arrays.asList("Terracotta Army"), names(pager, 2));
    }

    /** A page asks for the next 20 when the end of the list shows, and stops after the last page. */
    @Test
    public void scenicListLoadsTheNextPageAtTheEndUntilTheLast() throws Exception {
        // serverList returns the server's live list, so the copies added below change what the
        // server answers until the finally block removes them.
        List<JsonObject> scenics = serverList("scenics");
        List<JsonObject> added = new ArrayList<>();
        // 21 copies with new ids 1001–1021 are added. hot and promote are set to false on each
        // copy, and every copy keeps the other fields of the first sight.
        for (int i = 1; i <= 21; i++) {
            JsonObject copy = scenics.get(0).deepCopy();
            copy.addProperty("id", 1000 + i);
            copy.addProperty("name", "Beijing sight " + i);
            copy.addProperty("hot", false);
            copy.addProperty("promote", false);
            added.add(copy);
        }
        scenics.addAll(added);
        try {
            ViewPager pager = showDestinations(startMain());
            RecyclerView list = page(pager, 0).findViewById(R.id.rvMain);
            // The first request fills 20 rows, even though the server now holds more for this
            // page.
            waitFor(() -> list.getAdapter().getItemCount() == 20, 5000);
            assertEquals(20, list.getAdapter().getItemCount());

            list.smoothScrollToPosition(19);
            idle(2000);
            // Scrolling to row 19 reaches the end of the list and triggers the next request. It
            // brings 3 more rows, for a total of 23 (20 + 3).
            waitFor(() -> list.getAdapter().getItemCount() == 23, 5000);
            assertEquals(23, list.getAdapter().getItemCount());

            list.smoothScrollToPosition(22);
            idle(2000);
            // This waits a full second on a condition that is never true, giving any further
            // request time to arrive. The count must still be 23 afterwards, because the last page
            // has already come.
            waitFor(() -> false, 1000);
            assertEquals(23, list.getAdapter().getItemCount());
        } finally {
            // The added copies are removed even when an assertion fails, leaving the server's list
            // as it was.
            scenics.removeAll(added);
        }
    }

    /**
     * A city of the menu without a name gets no tab: the first city's page still loads on its own,
     * and a hot city tapped on Home shows its own page.
     */
    @Test
    public void aCityWithoutANameShiftsNoTab() throws Exception {
        // This city carries only an id, with no name.
        JsonObject nameless = new JsonObject();
        nameless.addProperty("id", 9);
        // A sight is tied to city 9, so the nameless city does have content.
        JsonObject sight = serverList("scenics").get(0).deepCopy();
        sight.addProperty("id", 1099);
        sight.addProperty("city_id", 9);
        sight.addProperty("hot", false);
        sight.addProperty("promote", false);
        // Inserting at index 0 makes the nameless city the first entry of the menu, where a shift
        // of tab positions would show most.
        serverList("cities").add(0, nameless);
        serverList("scenics").add(sight);
        try {
            MainActivity main = startMain();
            ViewPager pager = showDestinations(main);
            // Only the three named cities get tabs, and the first page still shows Beijing's
            // sights.
            assertEquals(Arrays.asList("Beijing", "Shanghai", "Xi'an"), texts(main.findViewById(R.id.commonTabLayout), 0));
            assertEquals(Arrays.asList("Forbidden City", "Temple of Heaven"), names(pager, 0));

            ((FragmentTabHost) main.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(0).performClick();
            idle(100);
            // Fragments of the bottom tab host are found by tag. "0" is Home, and "1" is
            // Destinations.
            View hotCities = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(com.calberel.smy_homepage.R.id.rvHot);
            waitFor(() -> withText(hotCities, "Shanghai") != null, 5000);
            View hot = withText(hotCities, "Shanghai");
            // The label itself may carry no listener, so the loop climbs parents until it finds
            // the view that handles the tap.
            while (!hot.hasOnClickListeners()) {
                hot = (View) hot.getParent();
            }
            hot.performClick();
            idle(500);
            ViewPager shown = main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.viewPager);
            // The selected page's title must be the tapped city, which shows that the hot city's
            // position was not shifted by the nameless entry.
            assertEquals("Shanghai", shown.getAdapter().getPageTitle(shown.getCurrentItem()));
        } finally {
            serverList("cities").remove(nameless);
            serverList("scenics").remove(sight);
        }
    }

    /**
     * Without the stand-in and without a saved menu the tab offers the retry text and says why;
     * the retry loads the menu; a later start shows the saved menu while the stand-in is down, and
     * once it is back, the pages still load after the fresh menu replaced the saved one.
     */
    @Test
    public void cityMenuComesFromTheCacheWhenTheServerIsDown() throws Exception {
        // The port is kept so the server can be restarted at the same address the app already
        // uses.
        int port = server.port();
        server.stop();
        // The activity is built directly, not through showDestinations, because no page can load
        // yet and that helper would wait for one.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = openDestinationsTab(first.get());
        waitFor(() -> tab.findViewById(R.id.tvRefresh).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvRefresh).getVisibility());
        // With the server down and nothing saved, the tab shows tvRefresh and a toast with this
        // text.
        assertEquals("Network unavailable, please check your connection", ShadowToast.getTextOfLatestToast());

        // The test reassigns the shared server field so that later steps and teardown refer to the
        // running instance.
        server = ApiServer.start(port);
        // The retry loads the menu from the restarted server. After that, the pager has three
        // pages, the retry text is gone and the city chooser shows.
        tab.findViewById(R.id.tvRefresh).performClick();
        ViewPager pager = tab.findViewById(R.id.viewPager);
        waitFor(() -> names(pager, 0).size() > 0, 5000);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, tab.findViewById(R.id.tvRefresh).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvChooseCity).getVisibility());
        // The first activity is torn down before the second start, so the second instance has to
        // rely on what was saved.
        first.pause().stop().destroy();

        server.stop();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager cached = openDestinationsTab(second.get()).findViewById(R.id.viewPager);
        // The server is stopped again, yet the menu and the first city's sights both appear, read
        // from what the earlier run saved.
        waitFor(() -> names(cached, 0).size() > 0, 3000);
        assertEquals(3, cached.getAdapter().getCount());
        assertEquals(Arrays.asList("Forbidden City", "Temple of Heaven"), names(cached, 0));
        second.pause().stop().destroy();

        server = ApiServer.start(port);
        MainActivity third = startMain();
        ViewPager fresh = showDestinations(third);
        // The current adapter is the one built from the saved menu. It is captured so the test can
        // wait for the fresh menu to replace it.
        androidx.viewpager.widget.PagerAdapter saved = fresh.getAdapter();
        waitFor(() -> fresh.getAdapter() != saved, 5000);
        // After the replacement, the test taps a tab other than the first to check that pages
        // still load with the new adapter.
        withText(third.findViewById(R.id.commonTabLayout), "Xi'an").performClick();
        waitFor(() -> names(fresh, 2).size() > 0, 5000);
        assertEquals(Arrays.asList("Terracotta Army"), names(fresh, 2));
    }

    public static MainActivity startMain() {
        // setup() runs the activity through create, start and resume, so the tab host and its
        // fragments exist when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the Destinations tab of the main screen and returns that tab's view. */
    static View openDestinationsTab(MainActivity main) {
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Child tab 1 of the bottom tab host is Destinations. Its fragment is then looked up by
        // the tag "1".
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        // This gives the tab switch time to run before the fragment and its view are looked up.
        idle(100);
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    /** Opens the Destinations tab and waits until the first city's page is filled. */
    static ViewPager showDestinations(MainActivity main) throws InterruptedException {
        ViewPager pager = openDestinationsTab(main).findViewById(R.id.viewPager);
        // The adapter is set only once the city menu has come, so the check guards against null
        // before reading page 0.
        waitFor(() -> pager.getAdapter() != null && names(pager, 0).size() > 0, 5000);
        return pager;
    }

    static View page(ViewPager pager, int position) {
        // The pager's adapter is the uiframework PagerAdapter, whose getItem hands back the page
        // fragment. Its view is null until the fragment has been created.
        Fragment fragment = ((PagerAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView();
    }

    /** The names shown on a city's page. */
    static List<String> names(ViewPager pager, int position) {
        // A missing adapter or page counts as an empty list, so waitFor can poll names before the
        // page exists.
        if (pager.getAdapter() == null || page(pager, position) == null) {
            return new ArrayList<>();
        }
        // This lets pending layout run before the names are read.
        idle(20);
        // Each sight's name is held in the view with id ivName.
        return texts(page(pager, position), R.id.ivName);
    }

    /** Texts of the shown TextViews with that id (any id for 0) under a view, in order. */
    public static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // and sections contribute nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        // The node is checked before its children, which gives depth-first pre-order, the order
        // texts appear top to bottom in a plain layout.
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The first shown TextView with that text under a view, or null. */
    public static View withText(View view, String text) {
        // Hidden subtrees are skipped here as in texts, so a hidden view with the same text is
        // never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverList(String name) throws Exception {
        // The field is looked up by name on ApiServer and read from the current server. The list
        // returned is the server's own, so changes to it change the server's answers.
        Field f = ApiServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (List<JsonObject>) f.get(server);
    }
}
