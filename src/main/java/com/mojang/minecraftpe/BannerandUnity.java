/*
 * Two independent ad features share one class, each reached through a different constructor. The
 * Activity constructor sets up Unity Ads interstitials, and showInter later plays one. The ready
 * callback records which placement can be shown, and display is skipped while paused or offline.
 * The static showBannerTopCenter goes through the private Context constructor instead, which
 * builds a banner AdView and adds it as its own window, without touching any of the interstitial
 * state.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;
import com.unity3d.services.core.misc.Utilities;

import mine11.lococraft.loco_craft.survival.crafting.games.R;

class BannerandUnity {

    /**
     * Stays null until onUnityAdsReady reports one of the interstitial zones, so a showInter call
     * made before then checks readiness against null.
     */
    private String interstitialPlacementId;
    /**
     * Field initializers run before either constructor body, so every instance starts unpaused
     * even though the Activity-free fields are declared further down.
     */
    private boolean isPaused = false;
    private int triggerCounter = 0;

    /**
     * Only this constructor sets _activity and starts Unity Ads, so instances made through the
     * banner constructor must not use showInter.
     */
    BannerandUnity(Activity activity) {
        _activity = activity;
        new Handler();
        init();
    }

    private void init(){
        initUnityInterstitial();
    }

    void showInter(){
        displayUnityInterstitial();
    }

    private void UnityInisiasi(){
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        UnityAds.initialize(_activity,GameId,unityAdsListener,false);
    }


    private void showNativeUnityInterstitial(){
        UnityAds.show(_activity,interstitialPlacementId);
    }

    private void initUnityInterstitial(){
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        UnityAds.initialize(_activity,GameId,unityAdsListener,false);
    }

    private void setUnityInterstitialInvoke(){


    }

    /**
     * One instance is registered as both the global listener and the initialize callback, and its
     * ready callback is what fills in interstitialPlacementId.
     */
    private class UnityAdsListener implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(final String zoneId) {
            DeviceLog.debug("onUnityAdsReady: " + zoneId);
            // The zone switch runs on the UI thread, so the placement field is written there
            // rather than on the SDK's callback thread.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (zoneId) {
                        case "video":
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                            // With no break here, control falls into the rewarded cases, whose
                            // only statement is the break; rewarded zones therefore never replace
                            // the stored placement.
                            interstitialPlacementId = zoneId;

                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":

                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String zoneId) {
            DeviceLog.debug("onUnityAdsStart: " + zoneId);
            setUnityInterstitialInvoke();

        }

        @Override
        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {
            DeviceLog.debug("onUnityAdsFinish: " + zoneId + " - " + finishState);
            setUnityInterstitialInvoke();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            DeviceLog.debug("onUnityAdsError: " + unityAdsError + " - " + s);

        }
    }

    /**
     * Shows only when three conditions hold: not paused, a network is connected or connecting, and
     * the SDK reports the stored placement ready. Otherwise the call does nothing, with no retry
     * or queue.
     */
    private void displayUnityInterstitial(){
        if(!isPaused) {
            if (isOnline()) {
                setUnityInterstitialInvoke();
                if (UnityAds.isReady(interstitialPlacementId)) {
                    showNativeUnityInterstitial();
                }
                else{
                    setUnityInterstitialInvoke();

                }
            }

        }
    }

    private boolean isOnline()
    {
        ConnectivityManager cm =(ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network counts as online, so a show may be attempted before the link is
        // fully up.
        if (netInfo != null && netInfo.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

    /**
     * Has the same effect as pause: later showInter calls are ignored, but the Unity listener and
     * SDK stay registered. A banner instance also removes its window and ad.
     */
    void destroy() {
        isPaused = true;
        if (mAdView != null) {
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeView(mAdView);
            mAdView.destroy();
        }
    }

    void pause() {
        isPaused = true;
    }

    void resume() {
        isPaused = false;
    }

    /**
     * Position 2 has no branch of its own in setPos and lands in the final else, giving
     * top-center. The caller destroys the returned instance with its activity.
     */
    static BannerandUnity showBannerTopCenter(Context context) {
        return new BannerandUnity(context, 2 , context.getResources().getString(R.string.id_ads));
    }

    private final String GameId = "YOUR_UNITY_GAME_ID";
    private int mPos = 2;
    private String mAdsID;
    private Context mContext;
    private AdView mAdView;
    private WindowManager.LayoutParams mParams;
    private Activity _activity;

    private BannerandUnity(Context ctx, int pos , String AdsId) {
        mContext = ctx;
        this.mPos = pos;
        this.mAdsID = AdsId;
        initView();
    }

    /**
     * mParams must exist before setPos runs, because setPos writes the gravity into it.
     * FLAG_NOT_FOCUSABLE keeps the banner window from taking key focus away from the game window,
     * and FLAG_LAYOUT_NO_LIMITS lets it extend past the screen edges.
     */
    private void initView() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setPos();
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        AdView adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(mAdsID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The ad load is started before the view is attached, and from this point the window
        // manager holds the view.
        wm.addView(adView, mParams);
        mAdView = adView;
    }

    /**
     * The positions map as follows: 1 top-left, 3 top-right, 4 bottom-left, 5 bottom-center, 6
     * bottom-right. Every other value, including 2 and out-of-range numbers such as 0 or 7, falls
     * through to top-center.
     */
    private void setPos(){
        if(mPos == 1){
            mParams.gravity = Gravity.TOP | Gravity.LEFT;
        }
        else if (mPos == 3){
            mParams.gravity = Gravity.TOP | Gravity.RIGHT;
        }
        else if (mPos == 4){
            mParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        }
        else if (mPos == 5){
            mParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        }
        else if (mPos == 6){
            mParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }
        else {
            mParams.gravity = Gravity.TOP | Gravity.CENTER;
        }
    }
}
