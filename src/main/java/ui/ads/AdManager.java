/*
 * Loads and shows Facebook Audience Network ads through static helpers that share state across
 * calls. loadInterstitialAd shows a non-cancelable progress dialog, then requests an interstitial
 * and shows it the moment it loads. The dialog closes when the ad is displayed or fails. The two
 * native loaders each inflate the native_ad layout into a caller's container and keep the
 * container hidden until the ad arrives. Then they add an AdChoices view and call their bind
 * method, which fills text views and registers clickable views with the SDK. Each native slot has
 * its own static ad, view and AdChoices fields. The media view and the progress dialog are shared
 * by both slots. loadNativeAdWithDialog does not open a dialog itself, so showProgressDialog must
 * have run first, because its callbacks dereference progressDialog.
 */
package ui.ads;

import app.core.util.config.AdConfig;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.R;

import java.util.ArrayList;

public class AdManager {

    /**
     * Holds the most recent interstitial request. Its onAdLoaded callback reads this field rather
     * than the ad it is given, so a later call replaces what gets shown.
     */
    public static InterstitialAd interstitialAd;
    public static boolean interstitialNext = true;
    /**
     * One ad per native slot. Each load callback compares against these fields to drop callbacks
     * for ads that have since been replaced.
     */
    public static NativeAd nativeAd,secondNativeAd;
    public static RelativeLayout nativeAdView,secondNativeAdView;
    /**
     * Shared by both bind methods, so it holds whichever slot was bound last.
     */
    public static MediaView mediaView;
    public static AdChoicesView adChoicesView,secondAdChoicesView;
    public static LinearLayout adChoicesContainer,secondAdChoicesContainer;
    /**
     * A single shared dialog reference, replaced by each showProgressDialog call. The callbacks
     * dismiss whatever dialog is current at that moment.
     */
    public static Dialog progressDialog;


    public static void loadInterstitialAd(final Activity activity) {
        showProgressDialog(activity);
        // The placement ID comes from the AdConfig preferences under "FBInterstitial", with a
        // fixed fallback string when the key is absent.
        interstitialAd = new InterstitialAd(activity, AdConfig.getPrefs().getString("FBInterstitial", "FB_INTERSTITIAL_PLACEMENT_ID"));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // The spinner stays until the ad is actually on screen, so the user sees progress for
            // the whole load.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Log.e("FacebookAds", "Interstitial ad displayed.");
            }

            // Dismissal only logs; the caller gets no callback to continue its own flow.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FacebookAds", "Interstitial ad dismissed.");
            }

            // An error closes the non-cancelable dialog as well, otherwise a failed load would
            // leave the screen blocked.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                Log.e("FacebookAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Load and show happen in one step. isAdLoaded guards against showing an ad that is
            // not ready.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FacebookAds", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                if (interstitialAd.isAdLoaded())
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FacebookAds", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FacebookAds", "Interstitial ad impression logged!");
            }
        });

        // Load the ad
        interstitialAd.loadAd();
    }

    /**
     * Fills the first native slot. The inflated ad layout is added to container right away, but
     * container stays GONE until the ad loads, so an empty template is never shown.
     */
    public static void loadNativeAd(final Activity activity,final LinearLayout container) {
        try {

           // attachToRoot is false and the view is added manually on the next line, so the layout
           // params come from container.
           nativeAdView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad, container, false);
            container.addView(nativeAdView);
            container.setVisibility(View.GONE);
            // Create a native ad request with the placement ID stored in the preferences.
  nativeAd = new NativeAd(activity, AdConfig.getPrefs().getString("FBNative", "FB_NATIVE_PLACEMENT_ID"));

            // The listener must be set before loadAd, which happens after it, so that no callback
            // is missed.
            nativeAd.setAdListener(new NativeAdListener() {


                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                // A failure only logs, and the container stays GONE with the unfilled template
                // inside it.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.d("checkErroror", "" + adError.getErrorMessage());

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    try{
                        // Ignores the callback when the slot has been cleared or reloaded since
                        // this request. For example, a second loadNativeAd call replaces nativeAd,
                        // so the first ad's late callback returns here.
                        if (nativeAd == null || nativeAd != ad || nativeAdView == null) {
                            return;
                        }


                        // Unregister last ad
                        nativeAd.unregisterView();

                        // Create native UI using the ad metadata.
                        adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                        // A fresh AdChoices view is created for every loaded ad. Index 0 places it
                        // first inside its container.
                        adChoicesView = new AdChoicesView(activity, nativeAd, true);

                        adChoicesContainer.addView(adChoicesView, 0);
                        // Show the ad.
                        container.setVisibility(View.VISIBLE);
                        // The container is made visible before binding, so if binding fails the
                        // slot shows a partly filled template.
                        bindNativeAdViews(nativeAd, nativeAdView);

                        // Returning false leaves touches unconsumed, so the registered views still
                        // get normal click handling.
                        nativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override public boolean onTouch(View v, MotionEvent e) {
                                return false;
                            }
                        });

                    }catch(Exception e){
                        // Any exception while building the ad UI is printed and swallowed, and the
                        // container keeps whatever visibility it had reached.
                        e.printStackTrace();
                    }
                }


                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });

            // Request an ad
            nativeAd.loadAd();
        }catch (Exception e){
            // A failure during setup, such as inflation or reading the placement ID, is printed,
            // and no ad request is made.
            e.printStackTrace();
        }

    }

    /**
     * Fills the second native slot in the same way as the first, and also controls an outer
     * wrapper. layoutContainer is hidden on error and shown on load, and both callbacks close the
     * shared progress dialog.
     */
    public static void loadNativeAdWithDialog(final Activity activity, final LinearLayout container, RelativeLayout layoutContainer) {
        try {

            secondNativeAdView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad, container, false);
            container.addView(secondNativeAdView);
            container.setVisibility(View.GONE);
            // Create a native ad request with the placement ID stored in the preferences.
            secondNativeAd = new NativeAd(activity, AdConfig.getPrefs().getString("FBNative", "FB_NATIVE_PLACEMENT_ID"));

            secondNativeAd.setAdListener(new NativeAdListener() {


                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.d("checkErroror", "" + adError.getErrorMessage());
                    // This callback is outside any try block, so a progressDialog that was never
                    // created throws here instead of being caught.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    layoutContainer.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed

                    try{
                        // The dialog is dismissed before the stale-ad check, so even a callback
                        // for a replaced ad clears the spinner.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        if (secondNativeAd == null || secondNativeAd != ad || secondNativeAdView == null) {
                            return;
                        }

                        // The outer wrapper is shown before binding; the inner container follows
                        // just below.
                        layoutContainer.setVisibility(View.VISIBLE);

                        // Unregister last ad
                        secondNativeAd.unregisterView();

                        // Create native UI using the ad metadata.
                        secondAdChoicesContainer = secondNativeAdView.findViewById(R.id.ad_choices_container);
                        secondAdChoicesView = new AdChoicesView(activity, secondNativeAd, true);

                        secondAdChoicesContainer.addView(secondAdChoicesView, 0);
                        // Show the ad.
                        container.setVisibility(View.VISIBLE);
                        // Binding goes through the second-slot method, which writes the same
                        // shared mediaView field as the first.
                        bindNativeAdViewsSecond(secondNativeAd, secondNativeAdView);

                        secondNativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override public boolean onTouch(View v, MotionEvent e) {
                                return false;
                            }
                        });

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }


                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });

            // Request an ad
            secondNativeAd.loadAd();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Looks up the parts of the native_ad template by ID, copies the ad's texts into them and
     * registers the view with the SDK. Nothing is bound if any lookup returns null, because the
     * resulting exception is caught below.
     */
    public static void bindNativeAdViews(NativeAd nativeAd, View nativeAdView) {
try{
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        // Stored in the shared static field, replacing whatever the other slot set.
        mediaView = nativeAdView.findViewById(R.id.native_ad_media);

        TextView nativeAdSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        // Media playback and fullscreen events are ignored.
        mediaView.setListener(new NoOpMediaViewListener());

            TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // for ads without a call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            // The title view shows the advertiser name, not a separate headline.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());


            // Views that are clickable for the ad.
            ArrayList<View> clickableViews = new ArrayList<>();
            // Only the icon, media and call-to-action receive ad clicks. Title, body and social
            // context are not registered as clickable.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(mediaView);
            clickableViews.add(nativeAdCallToAction);
            // Registers the whole template for impression and click tracking, with mediaView and
            // the icon as the ad's media and icon targets.
            nativeAd.registerViewForInteraction(
                    nativeAdView,
                    mediaView,
                    nativeAdIcon,
                    clickableViews);

            // Tags each view with its ad component role for the SDK.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);

            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Builds a new borderless dialog from custom_progress on every call and stores it as the
     * shared reference. A dialog from an earlier call is not dismissed here.
     */
    public static void showProgressDialog(Activity context) {

        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progress);
        // Back and outside taps cannot close it, so only the ad callbacks that call dismiss remove
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Same binding as bindNativeAdViews, for the second slot. It also overwrites the shared static
     * mediaView.
     */
    public static void bindNativeAdViewsSecond(NativeAd nativeAd, View nativeAdView) {

try {

    AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
    TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
    TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
    mediaView = nativeAdView.findViewById(R.id.native_ad_media);

    TextView nativeAdSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
    mediaView.setListener(new NoOpMediaViewListener());

        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Views that are clickable for the ad.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(mediaView);
        clickableViews.add(nativeAdCallToAction);
        // The second slot's media view, read back from the shared field, is registered with this
        // ad.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                mediaView,
                nativeAdIcon,
                clickableViews);

        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);

        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

}catch (Exception e){
    e.printStackTrace();
}
    }
}
