/*
 * Shared setup for the Robolectric tests. prepare must run before the first activity is built,
 * because it clears the statics the app keeps across activities. settle runs after each test, so
 * pending ad callbacks do not spill into the next one. text reads a view's current text by id.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import storage.prefs.PreferencesHolder;
import ui.ads.AdManager;

/**
 * The host's part that a device gives the app: MediaPlayer media info, and Google Play's
 * ad-identifier service unbindable as on a device without it. Tests also start each with the
 * app's static caches as a new process has them.
 */
final class AppHost {

    static void prepare() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Every data source reports 100 ms of media and no preparation delay, so the app's sounds
        // can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Null makes the next loadPreferences open the file for this test's application instead of
        // reusing the instance from an earlier test.
        PreferencesHolder.prefs = null;
        AdManager.interstitialNext = true;
        AdManager.progressDialog = null;
    }

    /**
     * Lets the ad SDK's answers, which come on the main looper some time after a load, arrive: at
     * least a second, and until no ad progress dialog is open (ten seconds at most).
     */
    static void settle() throws InterruptedException {
        // Worked numbers: 400 rounds of 25 ms cap the wait near ten seconds. The i >= 40 guard
        // forces at least 41 rounds (about one second) before an early return.
        for (int i = 0; i < 400; i++) {
            Thread.sleep(25);
            // Runs whatever was posted to the main looper during the sleep; the real sleep gives
            // the SDK time to post its answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (i >= 40 && (AdManager.progressDialog == null || !AdManager.progressDialog.isShowing())) {
                return;
            }
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * has that id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
