// Stand-in for Google Mobile Ads' ResponseInfo (an ad service, not rebuilt here): it answers a
// loaded ad and keeps the request that loaded it.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdRequest request;

    public ResponseInfo(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
