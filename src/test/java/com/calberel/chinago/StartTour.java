/*
 * Walks the first-run path once: splash, guide and main screen. Each screen is rendered to a PNG
 * under target/screens and its path is printed. The NATIVE graphics mode is what makes drawing the
 * decor view into a Bitmap produce pixels.
 */
package com.calberel.chinago;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.calberel.chinago.ui.activity.LauncherActivity;

/**
 * The start command (mvn test -Pstart, see README): the app started as a new user starts it, with
 * the API stand-in up; a screenshot of each screen it reaches goes to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour extends AppTestSupport {

    @Test
    public void firstLaunch() throws Exception {
        System.out.println("API stand-in at " + server.baseUrl());
        Activity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        screenshot(splash, "1-splash");
        // 1600 ms passes the splash delay, so the guide intent is waiting for nextStarted.
        idle(1600);

        Activity guide = launch(nextStarted()).get();
        screenshot(guide, "2-guide");
        RecyclerView pages = LaunchFlowTest.findRecyclerView(guide.getWindow().getDecorView());
        pages.scrollToPosition(2);
        idle(100);
        pages.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.tvbt).performClick();

        Intent toMain = nextStarted();
        Activity main = launch(toMain).get();
        // The condition never holds, so waitFor spends the full 3 seconds sleeping and running
        // main-looper work. This gives the main screen's network loads time to fill it before the
        // capture.
        waitFor(() -> false, 3000);
        screenshot(main, "3-main");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // Half a second of looper time lets layout and pending posts finish before drawing. The
        // decor view must already have a nonzero size, because createBitmap rejects a zero width
        // or height.
        idle(500);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png (" + activity.getClass().getSimpleName() + ")");
    }
}
