/*
 * Shows each string of the given array as one row of a RecyclerView. Each row is inflated from
 * item_redeem and gets its text from the array entry at its position. Binding attaches a
 * RedeemClickListener that holds this adapter and the row position, so a tap opens the withdraw
 * screen for that amount. The array is read directly on every bind and count, so the adapter sees
 * changes to it without copying.
 */
package ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.RedeemViewHolder> {
    public Activity activity;
    public String[] rupees;

    public RedeemAdapter(Activity activity, String[] rupees) {
        this.activity = activity;
        this.rupees = rupees;
    }

    @Override
    public RedeemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_redeem, parent, false);
        return new RedeemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RedeemViewHolder holder, int position) {
        holder.redeemText.setText(rupees[position]);
        // A new listener is made on every bind so it always holds the position the row currently
        // shows.
        holder.container.setOnClickListener(new RedeemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the array length, and a null array throws here.
        return rupees.length;
    }

    public class RedeemViewHolder extends RecyclerView.ViewHolder {
        public TextView redeemText;
        public RelativeLayout container;

        public RedeemViewHolder(View itemView) {
            super(itemView);
            redeemText = itemView.findViewById(R.id.txtRedeem);
            container = itemView.findViewById(R.id.relativeLayout);
        }
    }

}
