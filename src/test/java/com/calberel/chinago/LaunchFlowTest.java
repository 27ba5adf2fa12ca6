/*
 * Tests the start-up path. A first run goes from the launcher's timed splash to the guide, and a
 * later run goes straight to the main screen. The guide's last page enters main, and a chosen
 * language survives re-initialisation. The main looper is paused, so each test advances time with
 * idle and then reads the next intent the app started.
 */
package com.calberel.chinago;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.AppTestSupport;
import com.calberel.chinago.ui.activity.GuideActivity;
import com.calberel.chinago.ui.activity.LauncherActivity;
import com.calberel.chinago.ui.activity.MainActivity;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.languagelib.ChangeLanguageHelper;
import com.calberel.smy_basemodule.mmkv.LanguageMMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaunchFlowTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsGuideWhoseLastPageEntersMain() throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // 1000 ms and then another 600 ms straddle the splash delay. The first check sees nothing
        // started, and the second sees the guide.
        idle(1000);
        assertNull("the splash stays 1.5 s", nextStarted());
        idle(600);
        Intent toGuide = nextStarted();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
        // This launch clears the first-run flag, so a later start skips the guide.
        assertFalse(LanguageMMKV.get().getIsFirst());

        GuideActivity guide = this.<GuideActivity>launch(toGuide).get();
        RecyclerView pages = findRecyclerView(guide.getWindow().getDecorView());
        assertEquals(3, pages.getAdapter().getItemCount());
        // Scrolling and then idling lets the RecyclerView lay out the third page. Only then does
        // findViewHolderForLayoutPosition return a holder instead of null.
        pages.scrollToPosition(2);
        idle(100);
        View enter = pages.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.tvbt);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Clears the first-run flag directly, as an earlier launch would have done. The 1600 ms
        // then covers the whole splash delay.
        LanguageMMKV.get().savaIsFirst(false);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle(1600);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The language picked is the one set up at the next start; the system default follows the system. */
    @Test
    public void pickedLanguageHoldsAtTheNextStart() {
        int[] picks = {ChangeLanguageHelper.CHANGE_LANGUAGE_ENGLISH, ChangeLanguageHelper.CHANGE_LANGUAGE_CHINA, ChangeLanguageHelper.CHANGE_LANGUAGE_DEFAULT};
        Locale[] locales = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.SIMPLIFIED_CHINESE};
        Locale system = Locale.getDefault();
        // The default locale is forced so the system-default pick has a known result. It resolves
        // to Chinese, the same as the explicit Chinese pick.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE); // a phone set to Chinese
        try {
            ChangeLanguageHelper.init(BaseApplication.app);
            for (int i = 0; i < picks.length; i++) {
                ChangeLanguageHelper.changeLanguage(picks[i]);
                // Re-initialising reads the saved pick, as a restart would. getDefaultLanguage is
                // expected to be true exactly when the resulting locale is English.
                ChangeLanguageHelper.init(BaseApplication.app); // the next start
                assertEquals(locales[i], BaseApplication.app.getResources().getConfiguration().locale);
                assertEquals(locales[i] == Locale.ENGLISH, ChangeLanguageHelper.getDefaultLanguage());
            }
        } finally {
            // Restores the JVM's default locale so later tests in the same run see the original.
            Locale.setDefault(system);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView found, or null when
     * there is none. StartTour reuses it.
     */
    static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
