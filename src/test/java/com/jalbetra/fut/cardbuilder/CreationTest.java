/*
 * openedFromHome taps the home screen's creations button and builds Creation from the intent that
 * Main started. The first test writes two cards with set modification times and checks their
 * order, the tap that opens a card, and the back button. The second writes no card and expects the
 * empty state.
 */
package com.jalbetra.fut.cardbuilder;

import static com.jalbetra.fut.cardbuilder.Host.png;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import br.com.felix.imagezoom.ImageZoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The "my creations" screen, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationTest {

    private static Creation openedFromHome(Main main) {
        main.mainBinding.crbtn.performClick();
        return Robolectric.buildActivity(Creation.class, shadowOf((Activity) main).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads pixel (5,5) of the bitmap in a cell's ImageZoom. The cast holds because Creation fills
     * the row with setImageBitmap.
     */
    private static int cardColour(Creation creation, int cell) {
        ImageZoom img = creation.binding.lvlgrid.getChildAt(cell).findViewById(R.id.img);
        return ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void savedCardsShowNewestFirstAndOpenLarge() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        File dir = Ccreator.getSavedCardsDir(main);
        // png returns the file, so its time can be set in the same line. card_2 is newer, so the
        // green card should come first.
        png(new File(dir, "card_1.png"), 40, 60, Color.BLUE).setLastModified(1_000_000);
        png(new File(dir, "card_2.png"), 40, 60, Color.GREEN).setLastModified(2_000_000);
        Creation creation = openedFromHome(main);
        assertEquals(View.GONE, creation.binding.alert.getVisibility());
        assertEquals(View.GONE, creation.binding.prgLoading.getVisibility());
        assertEquals(creation.getString(R.string.my_creations), creation.binding.txt.getText().toString());
        // getChildCount counts the laid-out cells, so both cards must fit in the grid.
        assertEquals(2, creation.binding.lvlgrid.getChildCount());
        assertEquals(Color.GREEN, cardColour(creation, 0));
        assertEquals(Color.BLUE, cardColour(creation, 1));

        // Creation adds no click listener, so the dialog opened here comes from the ImageZoom in
        // the row.
        creation.binding.lvlgrid.getChildAt(1).findViewById(R.id.img).performClick();
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
        creation.binding.back.performClick();
        assertTrue(creation.isFinishing());
    }

    @Test
    public void noSavedCardShowsTheAlert() {
        // No card file is written before this screen opens.
        Creation creation = openedFromHome(Robolectric.buildActivity(Main.class).setup().get());
        assertEquals(View.VISIBLE, creation.binding.alert.getVisibility());
        assertEquals(creation.getString(R.string.no_creations), creation.binding.txt.getText().toString());
        assertEquals(0, creation.binding.lvlgrid.getChildCount());
    }
}
