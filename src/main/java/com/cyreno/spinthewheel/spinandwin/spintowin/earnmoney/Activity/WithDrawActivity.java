/*
 * Shows a full-screen redeem form that turns a rupee amount into a coin target and checks the
 * input against the current coin balance. onCreate sets up the window and content and then calls
 * setupViews, which binds the views, starts a banner and an interstitial ad, and reads the amount
 * from the intent. The click handler reads the balance again on each press and only shows
 * messages; no balance is changed in this class. onDestroy releases the ads kept in the static
 * fields.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;
import app.core.util.config.AdConfig;
import ui.ads.AdManager;

public class WithDrawActivity extends AppCompatActivity {

    public Button redeemButton;
    public EditText mobileInput, nameInput;
    public String rupees;
    public TextView titleText;
    public Integer coinsBalance;
    public TextView coinsText;
    public int coinsRequired;
    /**
     * These are static, so they hold the ads of the most recent instance, and onDestroy releases
     * whatever they hold at that moment and drops the banner with the activity it holds.
     */
    public static AdView bannerAd;
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_with_draw);
        setupViews();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        Log.d("FacebookAds123", "loadNativeAdsFinishing");
        super.onDestroy();
    }

    public void setupViews() {

        redeemButton = findViewById(R.id.btnRedeem);
        mobileInput = findViewById(R.id.edtMobileNumber);
        nameInput = findViewById(R.id.edtName);
        TextView backButton = findViewById(R.id.txtBack);
        titleText = findViewById(R.id.txtTitle);
        coinsText = findViewById(R.id.txtCoin);



        // The banner is built with this activity as its context and stored in the static field,
        // then added to banner_container before loadAd is called.
        bannerAd = new AdView(this, AdConfig.getBannerId(), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();
        // A NullPointerException thrown while loading the interstitial is shown to the user as a
        // connection message, and any other exception is only printed. In either case setup
        // continues.
        try {
            AdManager.loadInterstitialAd(this);
        } catch (NullPointerException e) {
            Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText.setText("Redeem");

        // getMainCoin returns text, and it must parse as an int at 193, or a NumberFormatException
        // ends onCreate.
        coinsText.setText(AdConfig.getMainCoin());

        // A missing or non-numeric "rupee" extra makes Integer.valueOf throw. For example, "5"
        // gives 5 * 10000 = 50000 coins required. The int product wraps for amounts of 214749 and
        // above.
        rupees = getIntent().getStringExtra("rupee");
        coinsBalance = Integer.valueOf(AdConfig.getMainCoin());
        coinsRequired = Integer.valueOf(rupees) * 10000;
        redeemButton.setText("Redeem - " + coinsRequired);

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileNumber = mobileInput.getText().toString();
                String name = nameInput.getText().toString();
                // The balance is read again on each click, so coins earned since onCreate are
                // counted.
                coinsBalance = Integer.valueOf(AdConfig.getMainCoin());
                // The checks run in order: name, then mobile, then balance. Only an exactly empty
                // string fails, so input made only of spaces passes.
                if (name.equals("")) {
                    Toast.makeText(WithDrawActivity.this, "Please enter valid name", Toast.LENGTH_SHORT).show();
                } else if (mobileNumber.equals("")) {
                    Toast.makeText(WithDrawActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else if (coinsRequired <= coinsBalance) {
                    Toast.makeText(WithDrawActivity.this, "we will pay you after 24 hour. \n continue spin and earn coins", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WithDrawActivity.this, "Please Complete " + coinsRequired + " Coins", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

}
