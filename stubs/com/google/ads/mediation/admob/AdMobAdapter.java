// Stand-in for the AdMob mediation adapter (an ad service, not rebuilt here): only its class names
// the adapter whose network extras an AdRequest carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
