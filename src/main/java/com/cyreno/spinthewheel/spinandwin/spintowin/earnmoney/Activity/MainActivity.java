/*
 * Home screen. On creation it runs the daily reset, loads a banner and a native ad, and wires
 * buttons that open the spin and redeem screens, a policy page, a share sheet and the app's store
 * page. On each resume it shows the coin balance from AdConfig; when the stored value is empty, it
 * shows 1000 and saves that under "MainCoin", which gives SpinActivity a number to parse.
 * onDestroy destroys the ad objects held in the static fields.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

import ui.ads.AdManager;
import ui.ads.DailyReset;

import app.core.util.config.AdConfig;

public class MainActivity extends AppCompatActivity {

    public Button spinButton, shareButton, rateButton, redeemButton, policyButton;
    public TextView coinText;

    public LinearLayout nativeAdContainer;

    public static InterstitialAd interstitialAd;

    /**
     * Held statically; PayoffActivity has its own field of the same name, so each screen destroys
     * only its own banner.
     */
    public static AdView bannerAdView;

    public static DailyReset dailyReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Runs on every creation of this screen, before any view or ad is set up.
        dailyReset = new DailyReset(this);
        dailyReset.resetIfNewDay();


        Button dailyRewardButton = findViewById(R.id.btnDailyReward);
        spinButton = findViewById(R.id.btnSpin);
        Button viewAdsButton = findViewById(R.id.btnViewAds);

        shareButton = findViewById(R.id.btnShare);
        rateButton = findViewById(R.id.btnRate);
        coinText = findViewById(R.id.txtCoin);
        redeemButton = findViewById(R.id.btnRedeem);
        policyButton = findViewById(R.id.btnpp);

        nativeAdContainer = findViewById(R.id.native_ad_container);


        // The banner is created with the id from AdConfig, attached to banner_container and then
        // loaded, so the loaded ad renders inside that container.
        bannerAdView = new AdView(this, AdConfig.getBannerId(), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.loadAd();


        // The native ad fills native_ad_container; unlike in CommendationActivity, no progress
        // dialog is shown for this load.
        AdManager.loadNativeAd(this, nativeAdContainer);

        // events on button click
        setupClickListeners();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Read in onResume rather than onCreate so the balance is current after coming back from
        // the spin or redeem screens.
        String coin = AdConfig.getMainCoin();
        // An empty stored value is treated as a first run: 1000 is shown and saved, so the later
        // Integer.valueOf call in SpinActivity gets a number.
        if (coin.equals("")) {
            coinText.setText("1000");
            AdConfig.getPrefs().edit().putString("MainCoin", "1000").apply();

        } else {
            coinText.setText(coin);

        }
            }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        Log.d("FacebookAds123", "loadNativeAdsFinishing");
        super.onDestroy();
    }

    /**
     * Called once from onCreate, after every button field has been found; each listener only
     * starts an activity or an intent.
     */
    public void setupClickListeners() {

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SpinActivity.class));

            }
        });

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PayoffActivity.class));
            }
        });

        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException when nothing can handle the view
                // intent; the catch keeps that tap from crashing the app.
                try {
                    String url = "http://privacy.example/p/policy.html";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is a fixed recommendation line followed by the store listing link
                // built from getPackageName(), and it is sent through a chooser titled "choose
                // one".
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String msg = "\nLet me recommend you this application\n\n";
                msg = msg + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from getPackageName(), so it follows whichever package
                // is installed.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(viewIntent);
            }

        });
    }

}
