/*
 * Resets daily usage state the first time it runs on a new calendar day. It formats today as a
 * six-digit year-month-day string and compares it with the date stored in the "spintowin"
 * preferences. On a mismatch it stores the new date and clears the check-in and view-ads flags. It
 * also writes fixed starting values for the view-ad count and the spin and second counters in the
 * AdConfig preferences.
 */
package ui.ads;

import app.core.util.config.AdConfig;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DailyReset {

    public Context context;
    /**
     * Static, so each new DailyReset replaces the editor that all instances share.
     */
    public static SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public int mode = Context.MODE_PRIVATE;

    public DailyReset(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("spintowin", mode);
        editor = prefs.edit();
    }

    public void resetIfNewDay() {
        String dateFormat = "yyMMdd";
        String date = new SimpleDateFormat(dateFormat).format(Calendar.getInstance().getTime());
        // Interning both strings makes this identity check act as content equality. The "0"
        // default never equals a formatted date, so the first run always resets.
        if (prefs.getString("date","0").intern() != date.intern())
        {
            editor.putString("date",date);
            editor.putBoolean("IsCheckin",false);
            editor.putBoolean("IsViewAds",false);
            editor.commit();
            // The counters go into a separate preferences store, each through its own apply, so
            // they are written asynchronously after the synchronous commit above.
            AdConfig.getPrefs().edit().putInt("CountViewAds", 0).apply();
            AdConfig.getPrefs().edit().putString("SecondClear", "").apply();
            AdConfig.getPrefs().edit().putInt("Second", 5).apply();
            AdConfig.getPrefs().edit().putInt("SpinCount", 36).apply();
            AdConfig.getPrefs().edit().putInt("Spin", -1).apply();

        }
    }
}
