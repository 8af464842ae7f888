/*
 * Redeem screen. It builds a non-cancelable connectivity dialog, loads a banner and an
 * interstitial through AdManager, and lists the entries of the "redeem" string array in a
 * RecyclerView through RedeemAdapter. setupInternetDialog has to run before setupContent, because
 * the interstitial load's NullPointerException handler shows that dialog. The balance is refreshed
 * on each resume.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

import ui.ads.AdManager;
import ui.adapter.RedeemAdapter;

import app.core.util.config.AdConfig;

public class PayoffActivity extends AppCompatActivity {


    public TextView titleText, coinText;
    /**
     * Back presses and outside taps do not close it because setCancelable(false) is set; its OK
     * button calls onBackPressed, which leaves this screen.
     */
    public Dialog internetDialog;
    public RecyclerView recyclerView;

    /**
     * Rows shown in the list, read from R.array.redeem, one row per entry.
     */
    public String[] redeemOptions;

    public static InterstitialAd interstitialAd;

    public static AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_payoff);


        setupInternetDialog();

        setupContent();


    }

    public void setupInternetDialog() {

        // create connectivity dialog
        internetDialog = new Dialog(this);
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        internetDialog.setContentView(R.layout.dialog_internet_check);
        internetDialog.setCancelable(false);

        Button buttonOk = internetDialog.findViewById(R.id.bt_yes);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void setupContent() {

        TextView back = findViewById(R.id.txtBack);

        titleText = findViewById(R.id.txtTitle);
        coinText = findViewById(R.id.txtCoin);
        recyclerView = findViewById(R.id.recyclerView);

        bannerAdView = new AdView(this, AdConfig.getBannerId(), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd();


        // Only a NullPointerException from the load brings up the connectivity dialog; other
        // exceptions are printed, and the list is still built below.
        try {
            AdManager.loadInterstitialAd(this);

        } catch (NullPointerException e) {
            internetDialog.show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText("Redeem");


        redeemOptions = getResources().getStringArray(R.array.redeem);
        // allocate adapter for recycle view
        RedeemAdapter adapter = new RedeemAdapter(this, redeemOptions);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onDestroy() {
        // Null checks skip any ad object that was never created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        Log.d("FacebookAds123", "loadNativeAdsFinishing");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value from AdConfig.getMainCoin() is shown unchanged; unlike in MainActivity, an
        // empty value is not replaced here.
        String coin = AdConfig.getMainCoin();
        coinText.setText(coin);
    }


}
