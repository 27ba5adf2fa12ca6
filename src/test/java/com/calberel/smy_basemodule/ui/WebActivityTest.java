/*
 * Opens WebActivity through its static open call, launches the activity it started, then checks
 * the URL the WebView loaded, the page that URL serves, the close button, and what the page's
 * custom service link does.
 */
package com.calberel.smy_basemodule.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.calberel.AppTestSupport;
import com.calberel.smy_basemodule.R;
import com.calberel.smy_basemodule.base.APIURL;
import com.calberel.smy_basemodule.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestSupport {

    /** The FAQ opens in the web screen, whose page comes from the API host; the close button leaves. */
    @Test
    public void faqPageLoadsFromTheApiHost() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.open(from, "", APIURL.getUrl_FAQ(), 0);
        WebActivity web = this.<WebActivity>launch(nextStarted()).get();

        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The FAQ URL resolves against the server's base URL at this path.
        assertEquals(server.baseUrl() + "static/chinago/faq.html", url);
        // The URL is fetched directly to show the server answers 200 with a page titled FAQ.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(in.readAllBytes(), UTF_8).contains("<title>FAQ</title>"));
        }

        web.findViewById(R.id.iv_cha).performClick();
        assertTrue(web.isFinishing());
    }

    /** The page's service link copies the account and, with no messaging app installed, the page stays. */
    @Test
    public void serviceLinkCopiesTheAccountWithoutTheMessagingApp() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.open(from, "", APIURL.getUrl_FAQ(), 0);
        WebActivity web = this.<WebActivity>launch(nextStarted()).get();
        WebView page = web.findViewById(R.id.webView);
        // With checkActivities(true), starting an activity that nothing resolves throws, as on a
        // device where the messaging app is missing.
        shadowOf(BaseApplication.app).checkActivities(true);

        // true means the client handled the custom-scheme link itself instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "calberel://service"));
        // 1.5 s of idle time lets the copy happen before the clipboard is read.
        idle(1500);
        assertEquals("service-account", ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertFalse(web.isFinishing());
    }
}
