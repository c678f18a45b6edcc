/*
 * Wraps AdMob banner and interstitial loading for one activity around the consent status stored by
 * the Consent SDK. CheckEea asks for a consent update and then starts the given intent. When the
 * user is in the EEA or the location is unknown and no choice is stored, it first shows the
 * consent dialog, and each of the dialog's two buttons stores a status and then starts the intent.
 * requestNewInterstitial and ShowBanner read that stored status to choose between a plain request
 * and one that carries the non-personalized extras. The interstitial reference is shared state: a
 * successful load sets it, and it is cleared when the ad is shown or a load fails.
 */
package com.jalbetra.fut.cardbuilder.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalbetra.fut.cardbuilder.R;
import com.jalbetra.fut.cardbuilder.databinding.GdprPopupBinding;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobAds {

    /**
     * Activity whose resources, layout inflater and startActivity are used throughout; the
     * interstitial is also shown on it.
     */
    Activity Act;
    /**
     * Holds a loaded interstitial that has not been shown yet; null before the first successful
     * load, after a failed load and once the ad has been shown.
     */
    public  InterstitialAd mInterstitialAd;
    AdView adView;
    /**
     * One dialog built in the constructor and reused; showgdrp swaps in freshly inflated content
     * each time it is called.
     */
    Dialog gdprform;
    public ConsentInformation consentInformation;

    public AdmobAds(Activity act, AdView adView) {
        this.Act = act;
        this.adView = adView;
        gdprform = new Dialog(act);
        consentInformation = ConsentInformation.getInstance(act.getApplicationContext());
    }


    /**
     * Starts intent once the consent status is known, except for an EEA or unknown-location user
     * with status UNKNOWN, where the consent dialog is shown and the intent waits for one of its
     * buttons. A failed update also starts the intent, so navigation continues without a consent
     * answer.
     */
    public void CheckEea(Intent intent) {
        // A single publisher id, read from a string resource.
        String[] publisherIds = {Act.getResources().getString(R.string.publisherIds)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                if (consentInformation.isRequestLocationInEeaOrUnknown()) {

                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        showgdrp(intent);
                    }else {
                        Act.startActivity(intent);
                    }

                }else {
                    Act.startActivity(intent);
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Act.startActivity(intent);
            }
        });


    }


    /**
     * Returns at once while an unshown ad is held. Only an EEA or unknown-location user whose
     * stored status is NON_PERSONALIZED gets the non-personalized extras; PERSONALIZED, UNKNOWN
     * and non-EEA users get a plain request.
     */
    public void requestNewInterstitial() {
        if (mInterstitialAd== null) {
            AdRequest adRequest=null;
            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {

                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                            .build();

                } else {
                    adRequest = new AdRequest.Builder().build();
                }
            } else {
                adRequest = new AdRequest.Builder().build();
            }


            // Loading is asynchronous, so mInterstitialAd stays null, and ShowInterstitial returns
            // false, until onAdLoaded runs later.
            InterstitialAd.load(Act.getApplicationContext(), Act.getResources().getString(R.string.admob_inter), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                        }

                        // Clearing the reference when the ad appears lets the next
                        // requestNewInterstitial start a new load; nothing in this callback
                        // reloads by itself.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    Log.i("ContentValues", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i("ContentValues", loadAdError.getMessage());
                    // Left null so that a later requestNewInterstitial call tries the load again.
                    mInterstitialAd = null;
                }
            });

        }

    }

    /**
     * Returns true when a held ad was handed to show and false when none is loaded; it never
     * starts a load itself.
     */
    public boolean ShowInterstitial() {
        if (mInterstitialAd!=null) {
            mInterstitialAd.show(Act);
            return true;
        }
        return false;
    }

    public void ShowBanner() {
        // Loads only while the banner has no response info, so calls after an ad has been received
        // send no new request; the consent branching matches requestNewInterstitial.
        if (adView.getResponseInfo()==null) {
            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED))
                    showNonPersonalizedAdsBan();
                else
                    showPersonalizedAdsBan();
            } else    showPersonalizedAdsBan();
        }

    }


    /**
     * Inflates new popup content on each call. intent may be null, in which case the agree and
     * disagree buttons only store the status and close the dialog.
     */
    public void showgdrp(Intent intent) {
        GdprPopupBinding binding=GdprPopupBinding.inflate(Act.getLayoutInflater());
        gdprform.setContentView(binding.getRoot());
        binding.agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Writes the status only when it differs from the stored one, and starts the
                // intent before the dialog is dismissed.
                if (!consentInformation.getConsentStatus().equals(ConsentStatus.PERSONALIZED)) {
                    consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                }
                if (intent != null)
                    Act.startActivity(intent);
                gdprform.dismiss();
            }
        });


        binding.desagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
                    consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
                if (intent != null)
                    Act.startActivity(intent);
                gdprform.dismiss();
            }
        });

        binding.morebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // This local intent shadows the parameter; it opens the privacy link from a string
                // resource and leaves the dialog open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Act.getApplicationContext().getString(R.string.privacy_link)));
                ContextCompat.startActivity(Act, intent, null);

            }
        });

        // With no stored choice, back press and outside touch cannot dismiss the dialog, so one of
        // the two buttons must be used.
        if (consentInformation.getConsentStatus().equals(ConsentStatus.UNKNOWN)) gdprform.setCancelable(false);
        // A transparent window background means only the inflated layout is drawn, without the
        // dialog's default window background.
        gdprform.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gdprform.show();
    }

    public void showPersonalizedAdsBan() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    public void showNonPersonalizedAdsBan() {
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * The AdMob adapter reads npa set to "1" as a request for non-personalized ads; both the
     * banner and the interstitial paths attach this bundle.
     */
    public Bundle getNonPersonalizedAdsBundle() {

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


}
