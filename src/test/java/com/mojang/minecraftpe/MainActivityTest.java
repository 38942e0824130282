/*
 * Checks under Robolectric that MainActivity plays interstitials only on the "video" placement,
 * only while resumed, online and once placements are ready, and that its banner is a top-center
 * window. Each test drives one ActivityController through the lifecycle and idles the main looper
 * so posted work runs before asserting. Show outcomes are read back from log lines under
 * DeviceLog.TAG, which shown() filters and then clears.
 */
package com.mojang.minecraftpe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.core.log.DeviceLog;

import java.util.ArrayList;
import java.util.List;

import mine11.lococraft.loco_craft.survival.crafting.games.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own controller and
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        controller.setup();
        // Runs work posted during setup, such as the stub's ready reports, so later shows find
        // placements ready.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    /** The shows the listener saw start or fail since the last call. */
    private List<String> shown() {
        List<String> shows = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DeviceLog.TAG)) {
            if (item.msg.startsWith("onUnityAdsStart: ") || item.msg.startsWith("onUnityAdsError: ")) {
                shows.add(item.msg);
            }
        }
        // Clearing makes the next call return only shows made after this one.
        ShadowLog.clear();
        return shows;
    }

    private void showInter(MainActivity activity) {
        activity.showInter();
        // Lets any show posted to the main looper run before shown() reads the log.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsTheVideoPlacementNotTheRewardedOne() {
        MainActivity activity = start();
        showInter(activity);
        // The finish line is checked here because shown() keeps only start and error lines.
        assertTrue(ShadowLog.getLogsForTag(DeviceLog.TAG).stream()
                .anyMatch(item -> item.msg.equals("onUnityAdsFinish: video - COMPLETED")));
        assertEquals(List.of("onUnityAdsStart: video"), shown());
    }

    @Test
    public void pauseAndDestroyStopInterstitialsAndResumeAllowsThem() {
        MainActivity activity = start();
        controller.pause();
        showInter(activity);
        // An empty list means not even an error was logged, so no show was attempted while paused.
        assertEquals(List.of(), shown());
        controller.resume();
        showInter(activity);
        assertEquals(List.of("onUnityAdsStart: video"), shown());
        controller.destroy();
        showInter(activity);
        assertEquals(List.of(), shown());
    }

    @Test
    public void bannerIsAddedAsATopCenterWindowWithTheAdUnitId() {
        MainActivity activity = start();
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        List<AdView> banners = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            if (view instanceof AdView) {
                banners.add((AdView) view);
            }
        }
        assertEquals(1, banners.size());
        AdView banner = banners.get(0);
        assertEquals(activity.getString(R.string.id_ads), banner.getAdUnitId());
        assertEquals(AdSize.BANNER, banner.getAdSize());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER, params.gravity);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        controller.destroy();
        // Destroy must remove the window and, through the stub AdView.destroy, clear its
        // background.
        assertEquals(false, windowManager.getViews().contains(banner));
        assertEquals(null, banner.getBackground());
    }

    @Test
    public void nothingIsShownBeforeAPlacementIsReadyOrOffline() {
        // Only created and not idled, so the ready reports have not run yet.
        MainActivity activity = controller.create().get();
        activity.showInter();
        assertEquals(List.of(), shown());

        shadowOf(getMainLooper()).idle();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline although placements are now ready.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        showInter(activity);
        assertEquals(List.of(), shown());
    }
}
