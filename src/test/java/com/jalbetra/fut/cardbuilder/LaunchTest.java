/*
 * Checks the consent step on Splash and on Main's home screen. On a first run Splash shows a
 * consent dialog that cannot be cancelled, and it starts Main only after a choice. Each choice is
 * read back through ConsentInformation, which keeps it in SharedPreferences, so a later launch can
 * see it. The same dialog reopened from Main's consent button can be cancelled, and its more
 * button opens the privacy page.
 */
package com.jalbetra.fut.cardbuilder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launch, the consent check and the consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * A new ConsentInformation is made on each call, so the status comes straight from the stored
     * preferences and reflects whatever the dialog's last button wrote.
     */
    static ConsentStatus storedStatus() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).getConsentStatus();
    }

    /**
     * This is the newest dialog Robolectric recorded. The test fails here if it is no longer on
     * screen, and a null dialog (none shown) fails too.
     */
    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAsksConsentThenAgreeOpensHome() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Dialog dialog = consentDialog();
        // On a first run the dialog cannot be dismissed without a choice, and nothing is started
        // while it waits.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Agree stores PERSONALIZED, starts Main and closes the dialog, as the next three asserts
        // check.
        dialog.findViewById(R.id.agree).performClick();
        assertEquals(ConsentStatus.PERSONALIZED, storedStatus());
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void disagreeIsStoredAndLaterLaunchesSkipTheDialog() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        consentDialog().findViewById(R.id.desagree).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedStatus());
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        // The second launch must show no new dialog, because the stored status is no longer
        // UNKNOWN. If it did show one, getLatestDialog would return that newer one and assertSame
        // would fail.
        Dialog first = ShadowDialog.getLatestDialog();
        Splash again = Robolectric.buildActivity(Splash.class).setup().get();
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals(Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeConsentButtonReopensDialogWhoseMoreOpensPrivacyLink() {
        // A choice is stored before Main starts, as it would be after a first run through Splash.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.mainBinding.BtnGdpr.performClick();
        Dialog dialog = consentDialog();
        // Unlike the first-run dialog, this one opened from the home screen can be cancelled.
        assertTrue(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.morebtn).performClick();
        Intent link = shadowOf((Activity) main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link comes from the privacy_link string, so changing that resource changes the
        // expected URI.
        assertEquals(Uri.parse(main.getString(R.string.privacy_link)), link.getData());

        // From the home screen, disagree still stores the status. The privacy intent was already
        // taken off the queue above, so a null here means disagree started no new activity.
        dialog.findViewById(R.id.desagree).performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, storedStatus());
        assertNull(shadowOf((Activity) main).getNextStartedActivity());
    }
}
