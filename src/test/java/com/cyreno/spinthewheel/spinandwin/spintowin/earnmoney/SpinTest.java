/*
 * Tests SpinActivity opened from the home screen's Spin button. A spin disables the button, turns
 * the wheel, lowers the stored spin count by one, adds the landed value to the stored balance, and
 * starts CommendationActivity with that value. With zero spins, a dialog shows instead. Back is
 * refused while the wheel turns. On the reward screen, back and bt_yes first close the native-ad
 * overlay and only then finish.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.AppHost.text;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.CommendationActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.MainActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.SpinActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.util.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    private SpinActivity spin;

    @Before
    public void setUp() {
        AppHost.prepare();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSpin).performClick();
        // The spin screen is built from the intent the home button actually started.
        spin = Robolectric.buildActivity(SpinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        AppHost.settle();
    }

    private void turnWheel() {
        // Advances the main looper six seconds, which these tests rely on to finish the wheel
        // animation and deliver its end callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void eachSpinAddsTheLandedValueAndTheRewardScreenShowsIt() {
        // 36 is the count the daily reset stored on this first start.
        assertEquals("Spin - 36", text(spin, R.id.txtSpinCount));
        assertEquals("1000", text(spin, R.id.txtCoin));

        // Tracked here alongside the app, to check that each win is added exactly once.
        int balance = 1000;
        // Two spins take the count from 36 to 35 and then 34, with count and balance checked after
        // each.
        for (int spinsLeft = 35; spinsLeft >= 34; spinsLeft--) {
            spin.findViewById(R.id.play).performClick();
            // The button stays disabled until the reward screen is closed.
            assertFalse(spin.findViewById(R.id.play).isEnabled());
            turnWheel();

            Intent reward = shadowOf(spin).getNextStartedActivity();
            // The amount is taken from the reward intent's extra rather than predicted from the
            // wheel.
            String won = reward.getStringExtra("spin_coin");
            // For example, a win of 50 makes 1050, which the label, the stored MainCoin and the
            // reward screen must all show.
            balance += Integer.parseInt(won);
            assertEquals("Spin - " + spinsLeft, text(spin, R.id.txtSpinCount));
            assertEquals(String.valueOf(balance), text(spin, R.id.txtCoin));
            assertEquals(String.valueOf(balance), AdConfig.getMainCoin());
            assertEquals(spinsLeft, AdConfig.getSpinCount());

            CommendationActivity commendation =
                    Robolectric.buildActivity(CommendationActivity.class, reward).setup().get();
            assertEquals("Congratulations", text(commendation, R.id.txtTitle));
            assertEquals("You got " + won + " coins for spin", text(commendation, R.id.txtCongText));
            assertEquals(String.valueOf(balance), text(commendation, R.id.txtCoin));
            commendation.findViewById(R.id.bt_yes).performClick();
            assertTrue(commendation.isFinishing());
            // Closing the reward screen must have re-enabled Spin in the still-open SpinActivity
            // before the next round.
            assertTrue(spin.findViewById(R.id.play).isEnabled());
        }
    }

    @Test
    public void zeroSpinsShowTheCompleteTaskDialogInstead() {
        // Set after SpinActivity started, so the click must read the count from preferences, not
        // from the label it showed.
        AdConfig.getPrefs().edit().putInt("SpinCount", 0).apply();
        spin.findViewById(R.id.play).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty spinStatus and an enabled button show that no spin began.
        assertEquals("", spin.spinStatus);
        assertTrue(spin.findViewById(R.id.play).isEnabled());
        dialog.findViewById(R.id.bt_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backWaitsWhileTheWheelTurns() {
        spin.findViewById(R.id.play).performClick();
        // During the turn, back only shows a toast, and the activity keeps running.
        spin.onBackPressed();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.isFinishing());

        turnWheel();
        // Once the wheel has stopped, back finishes the activity.
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void rewardBackClosesTheAdOverlayFirst() {
        spin.findViewById(R.id.play).performClick();
        turnWheel();
        CommendationActivity commendation = Robolectric.buildActivity(CommendationActivity.class,
                shadowOf(spin).getNextStartedActivity()).setup().get();
        View overlay = commendation.findViewById(R.id.rl_nativeads);
        // Starts hidden because no native ad loaded.
        assertEquals(View.GONE, overlay.getVisibility());

        // Shown by hand, as if a native ad had loaded, to test the closing paths.
        overlay.setVisibility(View.VISIBLE);
        commendation.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        overlay.setVisibility(View.VISIBLE);
        // With the overlay up, bt_yes only hides it and does not finish the screen.
        commendation.findViewById(R.id.bt_yes).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(commendation.isFinishing());
        // With the overlay hidden, back finishes the screen.
        commendation.onBackPressed();
        assertTrue(commendation.isFinishing());
    }
}
