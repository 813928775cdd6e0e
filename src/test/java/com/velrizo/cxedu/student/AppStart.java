/*
 * Robolectric test that runs the app from its launcher activity. It starts the test server through
 * ScreenDriver and builds the launch activity. Up to five times, it then runs the looper for two
 * seconds and moves to the activity ScreenDriver.next returns. After a final second it prints the
 * texts of a showing dialog, or else of the activity, and writes PNG snapshots under target.
 */
package com.velrizo.cxedu.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;

/**
 * The app's start: the host's part under Robolectric. Starts the stand-in server, launches the
 * manifest's launcher activity through the launcher intent, lets the app run (following the screens
 * it opens), prints the texts on screen and saves target/screen.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ScreenDriver.server();
        // The launch intent is resolved from the manifest, so no activity class has to be named
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // At most five hops, ending early when next returns null, so screens that keep opening one
        // another cannot run forever.
        for (int hop = 0; hop < 5; hop++) {
            ScreenDriver.run(2000);
            Activity next = ScreenDriver.next();
            if (next == null) {
                break;
            }
            activity = next;
        }
        // One more second lets the last screen finish loading before its texts are read.
        ScreenDriver.run(1000);
        Dialog dialog = ScreenDriver.latestDialog();
        // A showing dialog replaces the activity for the printed texts, but the activity is still
        // saved as screen.png.
        View screen = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + (dialog != null && dialog.isShowing() ? " + " + dialog.getClass().getSimpleName() : ""));
        for (String text : ScreenDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        save(activity.getWindow().getDecorView(), new File("target/screen.png"));
        if (dialog != null && dialog.isShowing()) {
            save(screen, new File("target/screen-dialog.png"));
        }
    }

    private static void save(View view, File file) throws IOException {
        // A view that was never measured reports 0, and createBitmap rejects a 0 size, so 480x800
        // is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
