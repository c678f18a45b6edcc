/*
 * Checks Main's photo source popup, the runtime permission flow for camera and gallery, the more
 * apps button, and the back-key dialog that offers quitting or rating. home() prepares
 * FileProvider and a camera handler before building Main, and choose() opens the popup and taps
 * one source. PhotoFlowTest reuses these two helpers. Permissions are granted, refused or given a
 * rationale through Robolectric's shadows, and the permission result is delivered by calling
 * onRequestPermissionsResult directly.
 */
package com.jalbetra.fut.cardbuilder;

import static org.junit.Assert.*;
import static com.jalbetra.fut.cardbuilder.Host.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The photo source popup, the permissions, more apps and the quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** Opens the popup from the home screen and taps camera (tmpbtn) or gallery (cusbtn). */
    static void choose(Main main, int choice) {
        // galbtn opens the popup. After a source is tapped the popup must be closed, which is
        // checked below.
        main.mainBinding.galbtn.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(choice).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Both steps come before Main is built. The FileProvider cache is cleared so the camera output
     * URI resolves against this test's folders, and a handler is registered so the capture intent
     * has an app to resolve to.
     */
    static Main home() throws ReflectiveOperationException {
        Host.resetFileProvider();
        installHandler(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void grantedCameraShootsIntoProviderFileAndGalleryPicks() throws Exception {
        // With both permissions already granted, no request is made, and each choice starts its
        // activity for result straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Main main = home();
        choose(main, R.id.tmpbtn);
        ShadowActivity.IntentForResult shot = shadowOf((Activity) main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The authority is the package name plus ".provider". A different provider authority in
        // the manifest would break this.
        assertEquals(main.getPackageName() + ".provider", output.getAuthority());

        choose(main, R.id.cusbtn);
        ShadowActivity.IntentForResult pick = shadowOf((Activity) main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The two sources use different request codes, so Main's result handling can tell a camera
        // shot from a gallery pick.
        assertNotEquals(shot.requestCode, pick.requestCode);
    }

    @Test
    public void firstAskThenGrantOpensTheChosenSource() throws Exception {
        // Nothing is granted here; Robolectric denies permissions until they are granted. Choosing
        // the camera therefore requests exactly CAMERA.
        Main main = home();
        choose(main, R.id.tmpbtn);
        ShadowActivity.PermissionsRequest asked = shadowOf((Activity) main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, lastStarted(main).getAction());

        // The shadow grant comes before the result so that the app's permission state agrees with
        // the granted result passed in. The callback is called by hand because no system prompt
        // runs in Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, lastStarted(main).getAction());
    }

    @Test
    public void refusedWithRationaleExplainsAndOffersRetry() throws Exception {
        Main main = home();
        // With a rationale wanted, Main shows its explanation dialog first and requests nothing
        // until it is tapped, as the null at the next assert shows.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        choose(main, R.id.cusbtn);
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNull(shadowOf((Activity) main).getLastRequestedPermission());
        click(explanation, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf((Activity) main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);

        // A denial after the rationale gives a dialog whose positive button reads "Re-Try". The
        // text is compared literally, so rewording the button breaks this test.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Re-Try", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(retry, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest again = shadowOf((Activity) main).getLastRequestedPermission();
        // A different request object proves a second request was really made, and it asks for the
        // same permission.
        assertNotSame(asked, again);
        assertArrayEquals(asked.requestedPermissions, again.requestedPermissions);
    }

    @Test
    public void refusedForGoodOffersTheSettings() throws Exception {
        Main main = home();
        // A denial with no rationale set (false by default) counts as refused for good, and the
        // request code is Main's own constant. No earlier request is needed for Main to show the
        // Settings dialog.
        main.onRequestPermissionsResult(Main.PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Settings", denied.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(denied, DialogInterface.BUTTON_POSITIVE);
        Intent settings = lastStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app, with a URI of the form package:<package
        // name>.
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        Main main = home();
        main.mainBinding.mrbtn.performClick();
        Intent store = lastStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(main.getString(R.string.play_store_more_apps)), store.getData());
    }

    /**
     * Back must be consumed (onKeyDown returns true) without finishing, so the dialog comes up
     * instead of the app closing.
     */
    private static AlertDialog quitDialog(Main main) {
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void backAsksBeforeQuittingAndYesCloses() throws Exception {
        Main main = home();
        click(quitDialog(main), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateAppOpensTheStoreAppOrElseTheWebPage() throws Exception {
        Main main = home();
        String id = main.getPackageName();
        // Two addresses are tried, the store app's market URI and the web page.
        Uri market = Uri.parse("market://details?id=" + id), web = Uri.parse("http://play.google.com/store/apps/details?id=" + id);
        installHandler(new Intent(Intent.ACTION_VIEW, web));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no app handles. Only the web handler exists at first, so the market attempt fails and
        // the web page is opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(quitDialog(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(web, lastStarted(main).getData());

        // Once a market handler exists, the same tap opens the market URI. Rating never finishes
        // Main, as the last assert checks.
        installHandler(new Intent(Intent.ACTION_VIEW, market));
        click(quitDialog(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(market, lastStarted(main).getData());
        assertFalse(main.isFinishing());
    }
}
