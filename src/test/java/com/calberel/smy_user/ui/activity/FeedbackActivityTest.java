package com.calberel.smy_user.ui.activity;

import android.widget.EditText;

import com.calberel.AppTestSupport;
import com.calberel.smy_user.R;
import com.calberel.smy_user.viewmodel.UserFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AppTestSupport {

    @Before
    public void newFactory() throws Exception {
        // the factory keeps the web service of the host it was first made with
        setStatic(UserFactory.class, "INSTANCE", null);
    }

    /** Empty feedback is refused with a toast; written feedback is sent and the screen closes. */
    @Test
    public void emptyIsRefusedAndTextIsSent() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The first tap would fall within 2 s of the screen opening and be ignored.
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        screen.findViewById(R.id.tvFeedback).performClick();
        assertEquals(screen.getString(R.string.empty_content), ShadowToast.getTextOfLatestToast());
        // The empty text is refused on the device, so nothing reaches the server.
        assertEquals(Collections.emptyList(), server.feedback());
        assertFalse(screen.isFinishing());

        // Same 2 s rule as above; without it the second tap would be dropped.
        Thread.sleep(2100);
        ((EditText) screen.findViewById(R.id.etContent)).setText("The map guide is great");
        screen.findViewById(R.id.tvFeedback).performClick();
        // The screen closes only after the server has answered.
        waitFor(screen::isFinishing, 5000);
        assertTrue(screen.isFinishing());
        assertEquals(Collections.singletonList("The map guide is great"), server.feedback());
        // The toast shows the msg from the server's answer.
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
