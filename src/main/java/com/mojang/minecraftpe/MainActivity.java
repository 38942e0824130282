/*
 * The app's launcher activity: it starts Unity Ads and the top-center banner through
 * BannerandUnity and passes its lifecycle on, so interstitials are skipped while it is paused.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    private BannerandUnity ads;
    private BannerandUnity banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads = new BannerandUnity(this);
        banner = BannerandUnity.showBannerTopCenter(this);
    }

    /** The app's call for an interstitial. */
    public void showInter() {
        ads.showInter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.resume();
    }

    @Override
    protected void onPause() {
        ads.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads.destroy();
        banner.destroy();
        super.onDestroy();
    }
}
