/*
 * Tests the redeem flow. The home screen's Redeem button opens PayoffActivity, which lists one row
 * per entry of the redeem string array. Each row opens WithDrawActivity with its amount as the
 * "rupee" extra. WithDrawActivity checks the name, then the mobile number, then that the stored
 * balance reaches the amount times 10000 coins.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.AppHost.text;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.MainActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.PayoffActivity;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.WithDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.util.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    private PayoffActivity payoff;

    @Before
    public void setUp() {
        AppHost.prepare();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRedeem).performClick();
        // The payoff screen is built from the intent the home button actually started, so it gets
        // the app's own extras.
        payoff = Robolectric.buildActivity(PayoffActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        AppHost.settle();
    }

    /** Taps the row at position and returns the intent it starts. */
    private Intent tapRow(int position) {
        RecyclerView list = payoff.findViewById(R.id.recyclerView);
        // Needs the row to be laid out: findViewHolderForAdapterPosition gives null for a row that
        // is not, and this line would then throw.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.relativeLayout).performClick();
        // The started intent is removed as it is read, so each tap's intent comes back exactly
        // once.
        return shadowOf(payoff).getNextStartedActivity();
    }

    @Test
    public void everyAmountIsARowThatOpensTheWithdrawScreen() {
        assertEquals("Redeem", text(payoff, R.id.txtTitle));
        // 1000 is the balance MainActivity seeded on this fresh install.
        assertEquals("1000", text(payoff, R.id.txtCoin));
        String[] amounts = payoff.getResources().getStringArray(R.array.redeem);
        RecyclerView list = payoff.findViewById(R.id.recyclerView);
        // getChildCount counts only laid-out rows, so this also requires every amount to fit on
        // screen.
        assertEquals(amounts.length, list.getChildCount());
        for (int position = 0; position < amounts.length; position++) {
            TextView row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtRedeem);
            assertEquals(amounts[position], row.getText().toString());
            Intent intent = tapRow(position);
            assertEquals(WithDrawActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(amounts[position], intent.getStringExtra("rupee"));
        }
    }

    @Test
    public void withdrawChecksNameThenMobileThenBalance() {
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, tapRow(0)).setup().get();
        // Worked example: a first amount of 10 gives needed = 100000 coins, so the button must
        // read "Redeem - 100000".
        int needed = Integer.parseInt(payoff.getResources().getStringArray(R.array.redeem)[0]) * 10000;
        assertEquals("Redeem - " + needed, text(withdraw, R.id.btnRedeem));
        assertEquals("1000", text(withdraw, R.id.txtCoin));

        // Both fields are empty, so the name check fails first.
        withdraw.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Please enter valid name", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.edtName)).setText("Asha");
        withdraw.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        // Name and mobile now pass, but the balance of 1000 is below needed, so the coin message
        // shows.
        withdraw.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Please Complete " + needed + " Coins", ShadowToast.getTextOfLatestToast());

        // The balance is raised only in preferences after the screen opened, so the check must
        // read it at click time. Success at exactly needed shows that an equal balance is
        // accepted.
        AdConfig.getPrefs().edit().putString("MainCoin", String.valueOf(needed)).apply();
        withdraw.findViewById(R.id.btnRedeem).performClick();
        assertEquals("we will pay you after 24 hour. \n continue spin and earn coins", ShadowToast.getTextOfLatestToast());
    }
}
