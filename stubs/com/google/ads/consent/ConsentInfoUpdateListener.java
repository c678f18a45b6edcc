// Stand-in for the Google consent library's ConsentInfoUpdateListener (an ad service, not rebuilt
// here).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
