/*
 * Tests what MainActivity does on start. It seeds the balance to 1000 only when none is stored. It
 * runs the daily reset of the spin counters on a first start or when the stored date differs from
 * today. It also checks the intents that the share, rate and privacy-policy buttons start.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.util.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    @After
    public void tearDown() throws InterruptedException {
        AppHost.settle();
    }

    /**
     * Each call builds a new MainActivity over the same preferences, like reopening the app within
     * one process.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void freshInstallShowsThousandAndAStoredBalanceStays() {
        // A fresh file has no MainCoin, so MainActivity both shows and stores 1000.
        assertEquals("1000", AppHost.text(start(), R.id.txtCoin));
        assertEquals("1000", AdConfig.getMainCoin());

        // A stored balance must survive the next start unchanged rather than being reseeded.
        AdConfig.getPrefs().edit().putString("MainCoin", "2500").apply();
        assertEquals("2500", AppHost.text(start(), R.id.txtCoin));
    }

    @Test
    public void dailyResetOnFirstRunAndNewDayOnly() {
        start();
        SharedPreferences prefs = AdConfig.getPrefs();
        // The reset stores today's date in six-digit yyMMdd form.
        assertEquals(new SimpleDateFormat("yyMMdd").format(new Date()), prefs.getString("date", ""));
        // Each default passed to getX differs from the value the reset writes (0 against 36, 0
        // against -1, 1 against 0, null against "", true against false), so a key the reset left
        // out fails the check.
        assertEquals(36, prefs.getInt("SpinCount", 0));
        assertEquals(-1, prefs.getInt("Spin", 0));
        assertEquals(5, prefs.getInt("Second", 0));
        assertEquals(0, prefs.getInt("CountViewAds", 1));
        assertEquals("", prefs.getString("SecondClear", null));
        assertFalse(prefs.getBoolean("IsCheckin", true));
        assertFalse(prefs.getBoolean("IsViewAds", true));

        // The date is still today, so the next start must keep the lowered count.
        prefs.edit().putInt("SpinCount", 35).apply();
        start();
        assertEquals(35, AdConfig.getSpinCount());

        // A stored date other than today makes the next start reset the count to 36 again.
        prefs.edit().putString("date", "000101").apply();
        start();
        assertEquals(36, AdConfig.getSpinCount());
    }

    @Test
    public void shareRateAndPolicyButtonsStartTheirIntents() {
        MainActivity activity = start();
        // The store link is built from the package name, so the expectation holds for any
        // application id.
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        activity.findViewById(R.id.btnShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each button's intent is read in
        // the order of the clicks.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser wrapping the ACTION_SEND intent, which carries the subject
        // and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Spin and Win", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nLet me recommend you this application\n\n" + storeLink + "\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeLink, rate.getDataString());

        activity.findViewById(R.id.btnpp).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://privacy.example/p/policy.html", policy.getDataString());
    }
}
