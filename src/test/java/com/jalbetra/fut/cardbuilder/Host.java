package com.jalbetra.fut.cardbuilder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** What the tests need of the host: other apps, dialog taps, started activities, image files. */
final class Host {

    /** Lets another app handle the intent, as a camera app or the store would. */
    static void installHandler(Intent intent) {
        // After this, resolving the intent through the package manager finds this entry instead of
        // nothing; the package and class names are only matched, never started.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Taps a dialog button; its click arrives through the main looper. */
    static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Without idling, the button's click stays queued and the dialog's listener has not run
        // when the test goes on to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest activity started, the older ones dropped. */
    static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Draining the queue means a later call sees only activities started after this one; the
        // result is null when none was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    /** Writes a PNG of one colour. */
    static void png(OutputStream out, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel gets the same colour, so any pixel read back later, such as the centre one,
        // gives that colour.
        bitmap.eraseColor(color);
        // PNG is lossless, so the colour decodes back exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    static File png(File file, int width, int height, int color) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            png(out, width, height, color);
        }
        return file;
    }

    /**
     * FileProvider keeps the roots it first read in a static cache, and each test has its own
     * folders: the cache is emptied so that a test's files resolve.
     */
    static void resetFileProvider() throws ReflectiveOperationException {
        // sCache is private; if a FileProvider release renames it, getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
