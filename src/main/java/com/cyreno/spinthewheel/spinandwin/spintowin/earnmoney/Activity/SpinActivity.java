/*
 * Runs the prize wheel. Nine fixed entries are loaded into a LuckyWheelView, and each tap on play
 * spins it to a random index unless the stored spin count is 0. When the wheel stops, the callback
 * adds that entry's value to the stored balance, decrements "SpinCount", saves both, and opens
 * CommendationActivity with the won amount in "spin_coin". During a spin the static playButton is
 * disabled and spinStatus is "isSpin", which makes back show a wait toast. The callback clears
 * spinStatus, and onResume or CommendationActivity's back re-enables the button.
 */
package com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

import ui.ads.AdManager;

import app.core.util.config.AdConfig;

public class SpinActivity extends AppCompatActivity {


    /**
     * Static so CommendationActivity can re-enable it; it refers to the view of the most recently
     * created instance.
     */
    public static Button playButton;
    public List<LuckyItem> spinItems = new ArrayList<>();
    public TextView titleText, coinText, spinCountText;
    public Dialog completeTaskDialog, progressDialog, internetDialog;
    /**
     * Empty when idle and "isSpin" while the wheel turns; onBackPressed checks it.
     */
    public String spinStatus = "";

    public MediaPlayer waitSound;
    public LinearLayout nativeAdContainer;
    public static InterstitialAd interstitialAd;
    /**
     * Cached copy of the stored spin count; the play listener and the result callback each read
     * the stored value again from AdConfig.
     */
    public int spinCount = 0;


    @Override
    public void onBackPressed() {

        // Back leaves only when no spin is running; otherwise a toast asks the user to wait.
        if (spinStatus.equals("")) {
            super.onBackPressed();
        } else
            Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a non-cancelable dialog on the given activity with the custom_progress layout; the
     * transparent window background lets only the layout's own shape show.
     */
    public void createProgressDialog(Activity activity) {
        // create progress dialog
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progress);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin);

        playButton = findViewById(R.id.play);

        titleText = findViewById(R.id.txtTitle);
        titleText.setText("Spin");

        waitSound = MediaPlayer.create(this, R.raw.wait);

        // The three dialogs are built once and reused. internetDialog must exist before the
        // interstitial load below, whose catch shows it; completeTaskDialog before the first tap
        // on play.
        createInternetDialog();
        try {
            AdManager.loadInterstitialAd(this);
        } catch (NullPointerException e) {
            internetDialog.show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        createCompleteTaskDialog();
        createProgressDialog(this);

        // allocate view id for faceboo ads
        nativeAdContainer = findViewById(R.id.native_ad_container);

        AdManager.loadNativeAd(this, nativeAdContainer);

        // allocate for view id for behaviour changing
        coinText = findViewById(R.id.txtCoin);
        spinCountText = findViewById(R.id.txtSpinCount);
        // Read once here for the label.
        spinCount = AdConfig.getSpinCount();

        spinCountText.setText("Spin - " + spinCount);

        coinText.setText(AdConfig.getMainCoin());


        final LuckyWheelView luckyWheel = findViewById(R.id.luckyWheel);


        // Nine entries. Each topText value is added to the balance with Integer.valueOf in the
        // result callback, so it must stay a whole-number string.
        LuckyItem item = new LuckyItem();
        item.topText = "100";
        item.color = Color.parseColor("#efefef");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "300";
        item.color = Color.parseColor("#da3b38");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "200";
        item.color = Color.parseColor("#2c9bca");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "400";
        item.color = Color.parseColor("#ed8400");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "300";
        item.color = Color.parseColor("#ce8dc8");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "200";
        item.color = Color.parseColor("#efefef");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "100";
        item.color = Color.parseColor("#da3b38");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "300";
        item.color = Color.parseColor("#2c9bca");
        spinItems.add(item);

        item = new LuckyItem();
        item.topText = "100";
        item.color = Color.parseColor("#ed8400");
        spinItems.add(item);

        luckyWheel.setData(spinItems);

        luckyWheel.setRound(5); // How many times it will spin


        // on click spin button
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is compared as text, so only a stored value of exactly 0 shows the
                // complete-task dialog; for example, a stored 3 becomes "3" and the wheel spins.
                String count = String.valueOf(AdConfig.getSpinCount());


                if (count.equals("0")) {

                    try {
                        completeTaskDialog.show();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(SpinActivity.this, "Please check you internet", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {

                    // Disabled before the spin starts so a second tap cannot start another one;
                    // spinStatus is set right after, so back is blocked until the callback clears
                    // it.
                    playButton.setEnabled(false);
                    waitSound.start();
                    // The index runs from 0 to 8 and is passed to the wheel as its landing target.
                    final int index = pickRandomIndex();
                    luckyWheel.startLuckyWheelWithTargetIndex(index);
                    spinStatus = "isSpin";


                }

            }


        });

        // spin wheel rolling listener
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            public void LuckyRoundItemSelected(int i) {

                // The callback value is treated as 1-based: i = 3 gives spinItems index 2 ("200");
                // a value of 0 would give -1, which is clamped to index 0.
                int index = i - 1;

                if (index == -1) index = 0;

                // Integer.valueOf throws NumberFormatException on an empty or non-numeric balance;
                // MainActivity stores "1000" when the balance is empty. Example: a balance of 1000
                // plus the entry "300" gives 1300.
                int coin = Integer.valueOf(AdConfig.getMainCoin());

                // here coin is equal main coin + spin coin
                coin = coin + Integer.valueOf(spinItems.get(index).topText);

                // Decrements the stored count rather than the cached field: a stored 5 becomes 4,
                // which is saved, shown and used by the next play check.
                spinCount = AdConfig.getSpinCount();
                spinCount = spinCount - 1;
                spinStatus = "";
                AdConfig.getPrefs().edit().putInt("SpinCount", spinCount).apply();
                spinCountText.setText("Spin - " + spinCount);
                coinText.setText(String.valueOf(coin));

                String mainCoin = String.valueOf(coin);
                // Saved before CommendationActivity starts, so that screen reads the new balance.
                AdConfig.getPrefs().edit().putString("MainCoin", mainCoin).apply();


                // call commendation activity with spin coin data
                Intent intent = new Intent(SpinActivity.this, CommendationActivity.class);
                // Passes the won amount as text; CommendationActivity shows it in its message.
                intent.putExtra("spin_coin", spinItems.get(index).topText);
                startActivity(intent);


            }
        });


    }

    @Override
    public void onDestroy() {

        // Releases the sound created in onCreate; the static ad is destroyed only if it was set.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (waitSound != null) {
            waitSound.release();
        }

        Log.d("FacebookAds123", "loadNativeAdsFinishing");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables play when this screen comes back to the front, such as after
        // CommendationActivity closes.
        playButton.setEnabled(true);

    }

    /**
     * nextInt(size) returns 0 to size - 1. With the nine items above, that is 0 to 8. A new
     * Random is created on every call.
     */
    public int pickRandomIndex() {

        Random rand = new Random();
        int index = rand.nextInt(spinItems.size());

        return index;
    }


    /**
     * Non-cancelable, so its OK button is the only way to close it; the play listener shows it
     * when no spins remain.
     */
    public void createCompleteTaskDialog() {
        completeTaskDialog = new Dialog(this);
        completeTaskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        completeTaskDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        completeTaskDialog.setContentView(R.layout.dialog_complete_task);
        completeTaskDialog.setCancelable(false);

        final Button buttonOk = completeTaskDialog.findViewById(R.id.bt_yes);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeTaskDialog.dismiss();
            }
        });
    }

    /**
     * Built first in onCreate because the interstitial load's NullPointerException handler shows
     * it. Its OK button calls onBackPressed, which leaves the screen only while spinStatus is
     * empty.
     */
    public void createInternetDialog() {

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


}
