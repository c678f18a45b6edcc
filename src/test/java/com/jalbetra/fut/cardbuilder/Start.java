package com.jalbetra.fut.cardbuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the app in its host, Robolectric, outside the test suite. It launches the
 * launcher activity, Splash, starts each activity of this app that the app starts, as Android
 * would, and saves a PNG of each screen (and of a dialog on it) in the folder given.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // The folder is passed through a system property because JUnit builds the test class
        // itself. The folder must be the first argument.
        System.setProperty("start.screens", args[0]);
        // The exit code is 0 only when run() passed, so a script can detect a failed walk.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        // The loop ends only at the return below.
        for (int screen = 1; ; screen++) {
            // Names such as 1-Splash and 2-Main keep the files in the order the screens were
            // visited.
            String name = screen + "-" + activity.getClass().getSimpleName();
            save(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may belong to an earlier screen, so only one that is still showing
            // is saved.
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), name + "-dialog");
                // The consent asked on a first run: the person agrees, and the app goes on.
                View agree = dialog.findViewById(R.id.agree);
                if (agree != null) agree.performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The walk stops at an implicit intent or at another app's activity, such as a browser
            // link.
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return;
            }
            Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed in so the new activity reads the extras its starter put.
            activity = Robolectric.buildActivity(started, next).setup().get();
        }
    }

    private static void save(View view, String name) throws IOException {
        File dir = new File(System.getProperty("start.screens"));
        // mkdirs also returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        // A view with zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }
}
