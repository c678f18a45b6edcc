// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): loading succeeds
// at once with a blank ad, and the request it got stays readable through its ResponseInfo.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private ResponseInfo responseInfo;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        responseInfo = new ResponseInfo(request);
    }

    /** Null until an ad has loaded. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
