/*
 * Robolectric tests of the ad paths. The first test checks that failed native and interstitial
 * loads close AdManager's progress dialog and leave the native ad views hidden. The second checks
 * that placement ids stored in preferences reach the ad objects that MainActivity and SpinActivity
 * build. Each test starts with AppHost.prepare, which resets AdManager's statics, and ends with
 * AppHost.settle, so that late SDK answers run before the next test.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.CommendationActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.MainActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.SpinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.util.config.AdConfig;
import ui.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    @After
    public void tearDown() throws InterruptedException {
        AppHost.settle();
    }

    @Test
    public void failedLoadsCloseTheProgressDialogAndLeaveNativeAdsHidden() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner view that MainActivity keeps statically must be the very view added as the
        // banner container's first child.
        assertEquals(MainActivity.bannerAdView, ((LinearLayout) main.findViewById(R.id.banner_container)).getChildAt(0));
        // With the flag false, the first reward visit loads a native ad rather than the
        // interstitial; the second visit below takes the interstitial.
        AdManager.interstitialNext = false;
        CommendationActivity reward = Robolectric.buildActivity(CommendationActivity.class,
                new Intent().putExtra("spin_coin", "100")).setup().get();
        // Waits until the SDK's failure answer has run on the main looper and the dialog has
        // closed.
        AppHost.settle();
        // progressDialog is the dialog AdManager last stored, so this checks the one the reward
        // visit opened.
        assertTrue(shadowOf(AdManager.progressDialog).hasBeenDismissed());
        // Both native containers stay GONE because no native ad loaded.
        assertEquals(View.GONE, main.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, reward.findViewById(R.id.rl_nativeads).getVisibility());

        // The next visit takes the interstitial; its failure closes the dialog and plays the sound.
        reward = Robolectric.buildActivity(CommendationActivity.class,
                new Intent().putExtra("spin_coin", "100")).setup().get();
        AppHost.settle();
        assertTrue(shadowOf(AdManager.progressDialog).hasBeenDismissed());
        assertTrue(reward.receiveSound.isPlaying());
    }

    @Test
    public void storedPlacementIdsReachTheSdk() {
        // apply updates the in-memory map at once, so the activity built next already reads these
        // ids.
        AdConfig.getPrefs().edit().putString("FBBanner", "banner_1").putString("FBNative", "native_2")
                .putString("FBInterstitial", "interstitial_3").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("banner_1", MainActivity.bannerAdView.getPlacementId());
        assertEquals("native_2", AdManager.nativeAd.getPlacementId());

        // The interstitial id is checked only after SpinActivity starts, which is where this test
        // expects AdManager.interstitialAd to be set.
        Robolectric.buildActivity(SpinActivity.class).setup();
        assertEquals("interstitial_3", AdManager.interstitialAd.getPlacementId());
    }
}
