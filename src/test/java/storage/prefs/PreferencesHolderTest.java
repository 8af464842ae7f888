/*
 * Checks that PreferencesHolder caches one SharedPreferences, that AdConfig reads that same
 * object, and that DailyReset writes into it.
 */
package storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.util.config.AdConfig;
import ui.ads.DailyReset;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHolderTest {

    @Test
    public void loadPreferencesGivesTheOneFileThatDailyResetWrites() throws Exception {
        // Clearing the cache makes the first load below open the file afresh.
        PreferencesHolder.prefs = null;
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesHolder.loadPreferences(context);
        assertSame(prefs, PreferencesHolder.loadPreferences(context));
        assertSame(prefs, AdConfig.getPrefs());

        // The file holds no date yet, so resetIfNewDay runs the reset, storing today's date and 36
        // spins.
        new DailyReset(context).resetIfNewDay();
        assertEquals(new SimpleDateFormat("yyMMdd").format(new Date()), prefs.getString("date", ""));
        assertEquals(36, AdConfig.getSpinCount());
    }
}
