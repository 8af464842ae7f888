/*
 * Shows the reward screen after a spin. It reads the won amount from the "spin_coin" extra, shows
 * the stored balance, and on each visit starts loading either an interstitial or a native ad
 * through AdManager. The static AdManager.progressDialog is shown before an ad load, and the
 * interstitial listener dismisses it once the ad is displayed or fails. The receive sound plays
 * when the interstitial closes or fails, or when the native ad panel is closed. Leaving by back or
 * the OK button re-enables the static SpinActivity.playButton, so SpinActivity must have been
 * created before this screen.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

import ui.ads.AdManager;

import app.core.util.config.AdConfig;

public class CommendationActivity extends AppCompatActivity {

    /**
     * Panel holding the native ad; while it is visible, back hides it instead of leaving the
     * screen.
     */
    public RelativeLayout nativeAdLayout;
    public LinearLayout nativeAdContainer;

    /**
     * Static, so one ad object is shared by all instances; each loadInterstitialAd call replaces
     * it, and onDestroy destroys whatever it holds at that moment.
     */
    public static InterstitialAd interstitialAd;
    public String spinCoin;
    /**
     * Created in onCreate and released in onDestroy; started after an interstitial closes or
     * fails, and when the native panel is closed.
     */
    public MediaPlayer receiveSound;
    public Button closeButton;
    public TextView coinText;
    public TextView titleText;

    /**
     * Shows the shared progress dialog, builds an interstitial with the placement id stored under
     * "FBInterstitial", and starts the load; the listener shows the ad as soon as it has loaded,
     * so no further call is needed to display it.
     */
    public void loadInterstitialAd(Activity activity) {
        AdManager.showProgressDialog(activity);
        interstitialAd = new InterstitialAd(activity, AdConfig.getPrefs().getString("FBInterstitial", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Guarded by isShowing because the dialog may already be gone; this closes the
                // dialog opened in loadInterstitialAd once the ad is on screen.
                if (AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }
                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FacebookAds", "Interstitial ad dismissed.");
                receiveSound.start();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the dialog is closed and the sound played, so the screen ends up in
                // the same state as after a dismissed ad.
                if (AdManager.progressDialog.isShowing()) {
                    AdManager.progressDialog.dismiss();
                }
                receiveSound.start();
                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
                // Checked again before show(); if the ad is not loaded it simply stays hidden.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }



    @Override
    public void onBackPressed() {

        // Two-step back: the first press hides a visible native ad panel and plays the sound, and
        // only once the panel is hidden does back finish the activity.
        if (nativeAdLayout.getVisibility() == View.VISIBLE) {
            nativeAdLayout.setVisibility(View.GONE);
            receiveSound.start();
        } else {
            super.onBackPressed();
            // SpinActivity disables its play button during a spin; enabling it here lets the user
            // spin again after returning.
            SpinActivity.playButton.setEnabled(true);

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_commendation);


        receiveSound = MediaPlayer.create(this, R.raw.receive);

        titleText = findViewById(R.id.txtTitle);

        closeButton = findViewById(R.id.btnClose);
        nativeAdLayout = findViewById(R.id.rl_nativeads);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        titleText.setText("Congratulations");

        // Close only hides the native ad panel; it does not finish the activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAdLayout.setVisibility(View.GONE);
                receiveSound.start();
            }
        });


        try {
            // When "con_native_full" is anything but "1", including missing (read as ""), visits
            // alternate through the static AdManager.interstitialNext flag: interstitial, then
            // native ad, then interstitial again. With "1", every visit gets the interstitial.
            if (!AdConfig.getPrefs().getString("con_native_full", "").equals("1")) {
                // alternate between the native ad and the interstitial ad
                if (!AdManager.interstitialNext) {
                    // The progress dialog is shown here before the native load; on the
                    // interstitial path, loadInterstitialAd shows it itself.
                    AdManager.showProgressDialog(this);
                    AdManager.interstitialNext = true;
                    AdManager.loadNativeAdWithDialog(CommendationActivity.this, nativeAdContainer, nativeAdLayout);
                } else {
                    AdManager.interstitialNext = false;
                    loadInterstitialAd(CommendationActivity.this);
                }

            } else {
                loadInterstitialAd(CommendationActivity.this);
            }


        } catch (NullPointerException e) {
            // A NullPointerException from the ad setup is reported to the user as a connectivity
            // hint, while other exceptions are only printed; in both cases onCreate goes on to
            // fill in the texts below.
            e.printStackTrace();
            Toast.makeText(this, "Please check you internet", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView spinCoinText = findViewById(R.id.txtSpinCoin);
        coinText = findViewById(R.id.txtCoin);

        // Shows the balance that SpinActivity saved before it started this screen, so the amount
        // just won is already included.
        coinText.setText(AdConfig.getMainCoin());

        // get intent
        spinCoin = getIntent().getStringExtra("spin_coin");
        TextView txtCongText = findViewById(R.id.txtCongText);
        // If the "spin_coin" extra is absent, spinCoin is null and string concatenation prints
        // "null" in the message.
        txtCongText.setText("You got " + spinCoin + " coins for spin");


        Button buttonOk = findViewById(R.id.bt_yes);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK goes through onBackPressed, so when the native panel is visible the first tap
                // only hides it.
                onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Null checks cover a visit where no interstitial or sound was ever created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (receiveSound != null) {
            receiveSound.release();
        }
        Log.d("FacebookAds123", "loadNativeAdsFinishing");
        super.onDestroy();
    }


}
