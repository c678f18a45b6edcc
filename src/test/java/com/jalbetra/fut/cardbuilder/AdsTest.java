/*
 * Each test sets the consent status on the shared ConsentInformation before building Main. It then
 * reads the "npa" extra from the requests behind the banner and the interstitial. Main.ads is
 * static, so after each build it refers to the latest Main's ads.
 */
package com.jalbetra.fut.cardbuilder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner and the interstitial, and the npa flag that the consent status sets. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The status is set before setup() runs Main's lifecycle, so the ad requests made while it
     * starts already see that status.
     */
    private static Main homeWith(ConsentStatus status) {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(status);
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    /**
     * Returns the AdMob adapter's extras, which are null when the request has none; the second
     * test expects that null.
     */
    private static Bundle npaExtras(AdRequest request) {
        return request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    @Test
    public void nonPersonalizedRequestsCarryNpa() {
        Main main = homeWith(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", npaExtras(main.mainBinding.adView.getResponseInfo().getRequest()).getString("npa"));
        assertEquals("1", npaExtras(Main.ads.mInterstitialAd.getResponseInfo().getRequest()).getString("npa"));
    }

    @Test
    public void personalizedOrUnknownRequestsCarryNoNpa() {
        // A new Main is built for each status, and each build replaces the static Main.ads.
        for (ConsentStatus status : new ConsentStatus[]{ConsentStatus.PERSONALIZED, ConsentStatus.UNKNOWN}) {
            Main main = homeWith(status);
            assertNull(npaExtras(main.mainBinding.adView.getResponseInfo().getRequest()));
            assertNull(npaExtras(Main.ads.mInterstitialAd.getResponseInfo().getRequest()));
        }
    }

    @Test
    public void cancelledPickShowsTheInterstitialAndResumeLoadsAnother() {
        Main main = homeWith(ConsentStatus.PERSONALIZED);
        main.OpenGallery();
        Intent pick = shadowOf((Activity) main).getNextStartedActivity();
        assertNotNull(Main.ads.mInterstitialAd);
        shadowOf((Activity) main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(Main.ads.mInterstitialAd);
        Main.ads.requestNewInterstitial();
        assertNotNull(Main.ads.mInterstitialAd);
    }
}
