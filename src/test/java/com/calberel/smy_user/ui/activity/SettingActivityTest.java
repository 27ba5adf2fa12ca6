/*
 * Robolectric tests of SettingActivity covering the version label and cache size it shows on
 * setup, the update check answered by the test server, and clearing the cache. The two tests
 * differ in the app's versionCode. With the 10 shown in the label the check offers 1.1.0; with 11
 * it gives the newest-version toast instead.
 */
package com.calberel.smy_user.ui.activity;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.base.BaseApplication;
import com.calberel.smy_basemodule.factory.BasicFactory;
import com.calberel.smy_user.R;
import com.calberel.uiframework.widget.dialog.UpdateTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestSupport {

    @Before
    public void newFactory() throws Exception {
        // the factory keeps the web service of the host it was first made with
        setStatic(BasicFactory.class, "INSTANCE", null);
    }

    /** Settings shows the version, offers the stand-in's newer version, and clears the cache. */
    @Test
    public void showsVersionOffersUpdateAndClearsCache() throws Exception {
        // Writes 300 * 1024 = 307200 zero bytes before the screen is built, so the size read
        // during setup is 307200 / 1024, shown as "300.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(BaseApplication.app.getCacheDir(), "pic.png"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("(" + screen.getString(R.string.txt_version) + " 1.0.0 — 10)",
                ((TextView) screen.findViewById(R.id.tvVersionInfo)).getText().toString());
        TextView cacheSize = screen.findViewById(R.id.tvCacheSize);
        assertEquals("300.0KB", cacheSize.getText().toString());

        screen.findViewById(R.id.layoutUpate).performClick();
        // The dialog comes only after the network reply, so the test waits until the latest dialog
        // is an UpdateTipsDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog, 5000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateTipsDialog && update.isShowing());
        assertTrue(((TextView) update.findViewById(com.calberel.uiframework.R.id.tv_update_content)).getText().toString().startsWith("1.1.0"));
        update.dismiss();

        // Clearing runs at once, with no wait: the label drops to "0KB" and the cache folder holds
        // no files, not even the picture written above.
        screen.findViewById(R.id.layoutAudioInfo).performClick();
        assertEquals("0KB", cacheSize.getText().toString());
        assertEquals(0, BaseApplication.app.getCacheDir().list().length);
    }

    /** At the stand-in's version the check says so instead of offering an update. */
    @Test
    public void newestVersionIsReported() throws Exception {
        // Robolectric hands the app this same PackageInfo, so changing versionCode before the
        // activity is built changes the code that the update check reads.
        PackageInfo info = shadowOf(BaseApplication.app.getPackageManager())
                .getInternalMutablePackageInfo(BaseApplication.app.getPackageName());
        info.versionCode = 11;
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.layoutUpate).performClick();
        String newest = screen.getString(com.calberel.smy_basemodule.R.string.toast_newest_version);
        waitFor(() -> newest.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(newest, ShadowToast.getTextOfLatestToast());
        // Passes null when no update dialog is the latest one. Otherwise it passes the text
        // "update offered", which makes assertNull fail with that text as its message.
        assertNull(ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog ? "update offered" : null);
    }
}
