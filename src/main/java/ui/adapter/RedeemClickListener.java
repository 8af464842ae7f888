/*
 * Handles a tap on one redeem row by starting WithDrawActivity from the adapter's activity. It
 * passes the tapped row's string as the "rupee" extra.
 */
package ui.adapter;

import android.content.Intent;
import android.view.View;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity.WithDrawActivity;

public class RedeemClickListener implements View.OnClickListener {

    public final RedeemAdapter adapter;
    public final int position;

    public RedeemClickListener(RedeemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, WithDrawActivity.class);
        // The value is read from the adapter's array at click time, not at bind time.
        intent.putExtra("rupee", adapter.rupees[position]);
        adapter.activity.startActivity(intent);
    }
}
