/*
 * Drives a photo through Main's whole flow, from a gallery pick or a camera shot to the card
 * screen. Main starts uCrop, and the test runs the real UCropActivity, crops, and hands the result
 * back. Main then starts the CutOut activity, whose result is handed back the same way, and
 * finally Main starts Ccreator. Native graphics mode is used so that bitmaps hold real pixels,
 * which lets the saved card be checked by colour.
 */
package com.jalbetra.fut.cardbuilder;

import static com.jalbetra.fut.cardbuilder.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.gabrielbb.cutout.CutOut;
import com.github.gabrielbb.cutout.CutOutActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/** A gallery or camera photo, cropped by uCrop, cut out, then the card screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {

    /**
     * The loop polls up to 1000 times at 10 ms, about ten seconds. Each round idles the main
     * looper so that callbacks posted by background work can run. The final assert fails the test
     * if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Hands back to Main the result of the activity it started, as Android would. */
    private static void returnResult(Main main, ShadowActivity.IntentForResult started, Activity done) {
        // receiveResult matches the started intent to its request code and calls Main's
        // onActivityResult with the code and data the finished activity set.
        shadowOf(main).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Runs uCrop's screen and the cut-out that Main starts, then checks the card screen opens. */
    private static void cropCutAndOpenCard(Main main) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // 69 is uCrop's request code for its crop screen.
        assertEquals(69, crop.requestCode);
        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ImageView cropView = uCrop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // The crop action is only tapped once the image has been loaded into the crop view. Until
        // then there is nothing to crop.
        await(() -> cropView.getDrawable() != null);
        shadowOf(uCrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // Cropping saves its output asynchronously, so the test waits for uCrop to finish before
        // reading its result.
        await(uCrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(uCrop).getResultCode());
        returnResult(main, crop, uCrop);

        ShadowActivity.IntentForResult cut = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CutOut.CUTOUT_ACTIVITY_REQUEST_CODE, cut.requestCode);
        // The CutOut activity writes its PNG and calls finish inside onCreate, so its result is
        // ready as soon as setup returns.
        returnResult(main, cut, Robolectric.buildActivity(CutOutActivity.class, cut.intent).setup().get());

        assertEquals(Ccreator.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Both source photos are solid red, so whatever region is cropped, a centre pixel of red
        // shows that the picture reached the card file at Main.CropImagePath.
        Bitmap card = BitmapFactory.decodeFile(Main.CropImagePath);
        assertEquals(Color.RED, card.getPixel(card.getWidth() / 2, card.getHeight() / 2));
        assertNull("the interstitial is shown", Main.ads.mInterstitialAd);
    }

    @Test
    public void galleryPhotoIsCroppedCutOutAndPutOnTheCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Main main = MainTest.home();
        MainTest.choose(main, R.id.cusbtn);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The gallery photo is portrait, 120 by 160, while the camera test uses landscape, 160 by
        // 120, so both orientations go through the crop.
        File photo = png(new File(main.getFilesDir(), "photo.png"), 120, 160, Color.RED);
        // A gallery app returns the chosen picture as the data URI of its result intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropCutAndOpenCard(main);
    }

    @Test
    public void cameraPhotoIsCroppedCutOutAndPutOnTheCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Main main = MainTest.home();
        MainTest.choose(main, R.id.tmpbtn);
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        // The camera app writes its picture through the URI it was given.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written through the content resolver into the FileProvider URI that Main
        // passed, which lands in the file Main created for it.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            png(out, 160, 120, Color.RED);
        }
        // Android makes a new Main from the saved state when the old one is destroyed meanwhile.
        Bundle state = new Bundle();
        // Main's state is saved and a fresh Main is built from it. The result is delivered to that
        // new instance with null data, as from a camera that wrote to EXTRA_OUTPUT, so the new
        // Main has to find the photo from its restored state.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        main = Robolectric.buildActivity(Main.class).setup(state).get();
        main.onActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        cropCutAndOpenCard(main);
    }
}
