/*
 * Starts MainActivity and waits for the ad answers, then prints the home screen. It walks the
 * window's view tree depth first and prints each visible TextView under the app's name.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as its launcher would and prints what the home screen shows.
 * Run by the README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        AppHost.prepare();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the wait, the tree would show the screen before the ad loads had answered.
        AppHost.settle();
        System.out.println("Home screen of " + activity.getString(R.string.app_name) + ":");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden (INVISIBLE or GONE) view ends the walk for its whole subtree, even for
        // descendants marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, and Buttons and EditTexts are TextViews, so they
        // print as a line such as "  Button: " followed by their text. Views that are neither
        // print nothing.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
