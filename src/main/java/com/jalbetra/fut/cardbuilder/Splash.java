/*
 * Shows the splash layout edge to edge, builds an intent for Main and hands it to
 * AdmobAds.CheckEea; this class itself never starts Main.
 */
package com.jalbetra.fut.cardbuilder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalbetra.fut.cardbuilder.ads.AdmobAds;
import com.jalbetra.fut.cardbuilder.databinding.SplashBinding;

public class Splash extends Activity {


    protected boolean _active = true;
    protected int _splashTime = 3000;
    SplashBinding splashBinding;
    Intent ink;
    AdmobAds admobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        splashBinding = SplashBinding.inflate(getLayoutInflater());
        setContentView(splashBinding.getRoot());
        settbcolor();
        ink = new Intent(this, Main.class);
        // Null where Main passes its banner view; the only call made on it here is CheckEea.
        admobAds = new AdmobAds(this, null);
        admobAds.CheckEea(ink);


    }

    /**
     * Same edge-to-edge setup as in Main: content drawn under a transparent status bar.
     */
    public void settbcolor() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

    }

}
