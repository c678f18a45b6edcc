/*
 * cardScreen writes a red PNG and points Main.CropImagePath at it, then builds Ccreator, which
 * loads that file onto the sticker. The first test picks pictures from the strip, types a name,
 * saves and shares, and checks pixels of the saved PNG and the shared stream. The second test
 * drives the sticker through dispatchTouchEvent and checks pixels of the view drawn on its own.
 */
package com.jalbetra.fut.cardbuilder;

import static com.jalbetra.fut.cardbuilder.Host.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.jalbetra.fut.cardbuilder.tools.StickerBtn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The card screen, and the sticker that carries the photo on the card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CcreatorTest {

    private static Ccreator cardScreen(int photoWidth, int photoHeight) throws Exception {
        resetFileProvider();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png");
        // Main.CropImagePath is static and is read in onCreate, so it must be set before the
        // activity is built.
        Main.CropImagePath = png(photo, photoWidth, photoHeight, Color.RED).getPath();
        return Robolectric.buildActivity(Ccreator.class).setup().get();
    }

    /**
     * Samples the pixel at the centre of the view's bounds, taken from its left, top, width and
     * height.
     */
    private static int pixel(Bitmap bitmap, View view) {
        return bitmap.getPixel(view.getLeft() + view.getWidth() / 2, view.getTop() + view.getHeight() / 2);
    }

    @Test
    public void pickedCardAndClubTypedNameAndPhotoAreSavedAndShared() throws Exception {
        Ccreator screen = cardScreen(100, 100);
        assertNotNull(screen.binding.adView.getResponseInfo());
        // The card tab is selected at first, so position 2 sets the third card on Frame1. After
        // tab 1 is selected, position 1 goes to Clb.
        screen.binding.ga.performItemClick(null, 2, 2);
        screen.binding.tab.getTabAt(1).select();
        screen.binding.ga.performItemClick(null, 1, 1);
        screen.binding.name.setText("PELE");
        screen.binding.save.performClick();
        assertEquals(screen.getString(R.string.saved), ShadowToast.getTextOfLatestToast());

        File[] saved = Ccreator.getSavedCardsDir(screen).listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
        // The pixel 4 px in from the bottom-right corner belongs to the picked card picture, not
        // to the sticker.
        assertEquals(Color.rgb(160, 100, 45), card.getPixel(card.getWidth() - 4, card.getHeight() - 4));
        assertEquals(Color.rgb(21, 101, 192), pixel(card, screen.binding.Clb));
        // The 100x100 photo is scaled to 160x160 from the top-left corner, so (100,60) falls on
        // the photo.
        assertEquals(Color.RED, card.getPixel(100, 60));
        // (156,156) lies next to the photo's corner at (160,160), inside where the handle's circle
        // would be. It stays red only because saveCard turns off edit mode first.
        assertEquals("the handle is hidden", Color.RED, card.getPixel(156, 156));
        assertNotEquals(Color.rgb(160, 100, 45), pixel(card, screen.binding.name));

        // Sharing saves a second copy in the cache folder, which is read back here through the
        // provider Uri.
        screen.binding.share.performClick();
        Intent chooser = lastStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = screen.getContentResolver().openInputStream(stream)) {
            assertEquals(card.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
    }

    private static boolean touch(View view, int action, float x, float y) {
        // The down and event times are both 0 and the meta state is 0; only the action and
        // position matter to StickerBtn.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        return view.dispatchTouchEvent(event);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Only ACTION_DOWN has to be consumed; the results of MOVE and UP are not checked.
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, fromX, fromY));
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static Bitmap drawn(View view) {
        // Drawing the view alone puts the pixel positions in the sticker's own coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void stickerMovesScalesAndTurnsAboutItsCentre() throws Exception {
        // A 100x50 photo shows at half the display's width (320): 160x80 from the top-left corner.
        StickerBtn sticker = cardScreen(100, 50).binding.stickerView;
        // The photo is moved by (10,20), so it now spans (10,20) to (170,100) with its centre at
        // (90,60). (15,25) is inside and (5,10) is outside.
        drag(sticker, 80, 40, 90, 60);
        Bitmap moved = drawn(sticker);
        assertEquals(Color.RED, moved.getPixel(15, 25));
        assertEquals(Color.TRANSPARENT, moved.getPixel(5, 10));

        // The handle, at (170, 100), is 80x40 from the centre (90, 60): half that distance halves it.
        drag(sticker, 170, 100, 130, 80);
        // Scaled by half about (90,60), the photo spans (50,40) to (130,80).
        Bitmap halved = drawn(sticker);
        assertEquals(Color.RED, halved.getPixel(55, 45));
        assertEquals(Color.TRANSPARENT, halved.getPixel(20, 30));

        // The handle, now at (130, 80), turned a quarter about the centre: the photo stands upright.
        drag(sticker, 130, 80, 70, 100);
        // Turned, the photo is 40x80 about (90,60), spanning x 70 to 110 and y 20 to 100. The
        // handle lands at (70,100), shown in white.
        Bitmap turned = drawn(sticker);
        assertEquals(Color.RED, turned.getPixel(90, 25));
        assertEquals(Color.TRANSPARENT, turned.getPixel(55, 60));
        assertEquals(Color.WHITE, turned.getPixel(70, 100));

        // (5,230) lies off the photo, so ACTION_DOWN is refused and edit mode ends.
        assertFalse("a touch outside passes on", touch(sticker, MotionEvent.ACTION_DOWN, 5, 230));
        assertNotEquals("and hides the handle", Color.WHITE, drawn(sticker).getPixel(70, 100));
    }
}
