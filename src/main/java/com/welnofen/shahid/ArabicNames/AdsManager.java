/*
 * Holds one app-wide interstitial ad. getSharedInstance hands out a single lazily created
 * instance, and loadAds builds and requests a fresh interstitial for an activity. showAds displays
 * the ad only once it has finished loading. Closing a shown ad calls loadAds again with the same
 * activity, so each dismissal queues the next ad.
 */
package com.welnofen.shahid.ArabicNames;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class AdsManager {
    /**
     * Set on the first getSharedInstance call and returned by every later call.
     */
    private static AdsManager sharedInstance = null;

    private Activity activity;
    private InterstitialAd mInterstitialAd;

    public static AdsManager getSharedInstance() {
        if (AdsManager.sharedInstance == null) {
            AdsManager.sharedInstance = new AdsManager();

        }
        return AdsManager.sharedInstance;
    }

   // Interstitial Ad
    public void loadAds(Activity activity) {

        this.activity = activity;
        // Each call replaces the previous interstitial, so showAds always works on the most recent
        // request.
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.interestitial_ad_unit_id));


        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("8CC618549CDF7F25194C4FD30CFCEDEF").build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            public void onAdOpened() {

            }


            public void onAdClicked() {

            }

            public void onAdLeftApplication() {


            }

            // Preload the next interstitial once the current one is dismissed.
            public void onAdClosed(){
                loadAds(activity);
            }
        });
    }


    public void showAds() {
        // This stays null until loadAds has run once, so showing before any load does nothing.
        if (mInterstitialAd == null)
            return;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

}
