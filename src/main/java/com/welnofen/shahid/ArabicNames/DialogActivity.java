/*
 * Shows one name on a detail screen. The English and Arabic name and meaning arrive as intent
 * extras, and a random picture is chosen from one of two ten-image sets by the gender extra.
 * Buttons share the text or toggle the name as a favourite. onCreate also fires the shared
 * interstitial and starts an adaptive banner whose width is measured after layout. The toggle
 * edits the list held by a SessionManager and keeps it in favouriteList, which onPause writes to
 * storage.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Random;

public class DialogActivity extends AppCompatActivity {

    private int position;
    private String arabicName;
    private String arabicMeaning;
    private String engName;
    private String engMeaning;
    private String FILENAME;
    private int[] imag;
    private Name nam = null;
    /**
     * Null until the first favourite tap; onPause relies on that to decide whether anything needs
     * saving.
     */
    private ArrayList<Name> favouriteList;
    private SessionManager sManager;
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Shows the interstitial only if one was loaded earlier through AdsManager.loadAds;
        // otherwise it just logs and the screen opens normally.
        AdsManager.getSharedInstance().showAds();

        // Banner Ad
        adContainerView = findViewById(R.id.container);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(DialogActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // The banner is added before it has a size; setAdSize and loadAd happen later in
        // loadBanner.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });


        sManager = new SessionManager();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // FILENAME carries the gender and defaults to null. The four text extras default to
            // empty strings, so a missing one shows as blank text.
            FILENAME = extras.getString("FILENAME", null);
            arabicName = extras.getString("ArName", "");
            arabicMeaning = extras.getString("ArMeaning", "");
            engName = extras.getString("EngName", "");
            engMeaning = extras.getString("EngMeaning", "");
        }

        TextView txtEngName = findViewById(R.id.txtEng_name);
        TextView txtArName = findViewById(R.id.txtArb_name);
        TextView txtArmean = findViewById(R.id.txtMeanArb_name);
        TextView txtEngmean = findViewById(R.id.txtMeanEng_name);
        ImageView img_back = findViewById(R.id.img_baby);
        // Only the exact string "male" picks the first image set; any other gender value gets the
        // second set.
        if(FILENAME.equals("male")){
            imag = new int[]{R.drawable.abn,R.drawable.hqdefault,R.drawable.abn2, R.drawable.abn3, R.drawable.abn4,
                    R.drawable.abn5, R.drawable.abn6, R.drawable.abn7, R.drawable.abn8,R.drawable.abn9};
        }else {
            imag = new int[]{R.drawable.agn1,R.drawable.agn2,R.drawable.agn3, R.drawable.agn4, R.drawable.agn5,
                    R.drawable.agn6, R.drawable.agn7, R.drawable.agn8, R.drawable.abn9,R.drawable.agn10};
        }
        // getIndex yields 0 to 9, matching the ten entries of either array.
        img_back.setImageResource(imag[getIndex()]);
        txtArName.setText(arabicName);
        txtEngName.setText(engName);
        txtArmean.setText(arabicMeaning);
        txtEngmean.setText(engMeaning);
        final ImageView Dialog_fav_btn = findViewById(R.id.btn_fave);
        // The ic_baseline_favorite_border_24 icon marks an existing favourite. When the list is
        // null or lacks this English name, the layout's own icon stays.
        if (sManager.getFavorite_list() != null) {
            if (sManager.isFavorite(sManager.getFavorite_list(), engName)){
                Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);}
        }
        ImageView share_btn = findViewById(R.id.btn_share);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a four-line plain-text message from the fields shown on screen and hands
                // it to the system chooser.
                String body = "English Name: " + engName + "\nEnglish Meaning: " + engMeaning + "\nArabic Name: " + arabicName + "\nArabic Meaning: " + arabicMeaning;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Muslims baby Names");
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        Dialog_fav_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                nam = new Name();
                nam.setNameEng(engName);
                nam.setNameEngMean(engMeaning);
                nam.setNameUrdu(arabicName);
                nam.setNameUrduMean(arabicMeaning);
                // The favourite records FILENAME as its gender, which FavouriteDialogActivity
                // later reads to pick the image set.
                nam.setGender(FILENAME);
                favouriteList = sManager.getFavorite_list();
                // A null list means no favourites are held yet, so a new one-item list is started
                // and set back on the session manager.
                if (favouriteList == null) {
                    favouriteList = new ArrayList<>();
                    favouriteList.add(nam);
                    sManager.setFavorite_list(favouriteList);
                    Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
                    Toast.makeText(getApplicationContext(), "Added to favorite.", Toast.LENGTH_LONG).show();
                } else {
                    // isFavorite is given only the English name to look for in this list.
                    if (sManager.isFavorite(favouriteList, engName)) {
                        // The removal index comes from getFavIndex, read straight after isFavorite
                        // checked this same list.
                        favouriteList.remove(sManager.getFavIndex());
                        sManager.setFavorite_list(favouriteList);
                        Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_24);
                        Toast.makeText(getApplicationContext(), "Removed from favorite.", Toast.LENGTH_LONG).show();
                    } else {
                        // The name is not present yet, so the new Name goes at the end of the
                        // list.
                        favouriteList.add(nam);
                        sManager.setFavorite_list(favouriteList);
                        Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
                        Toast.makeText(getApplicationContext(), "Added to favorite.", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Skipped when the favourite button was never tapped, since favouriteList is only assigned
        // in its click handler.
        if (favouriteList != null) {
            sManager.storeFavList(this, favouriteList);
        }
        super.onPause();
    }

    /**
     * Returns a uniform index from 0 to 9. For example, nextInt returning 7 gives 0 + 7 = 7, the
     * eighth picture.
     */
    private int getIndex() {
        Random rand = new Random();
        int min = 0;
        int range = 10;
        return min + rand.nextInt(range);
    }






    /**
     * Runs from the post in onCreate, after adContainerView is laid out, and sizes the banner to
     * the current screen width before requesting it.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("8CC618549CDF7F25194C4FD30CFCEDEF").build();
        // Get the size used to build the banner.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units; a 1080-pixel-wide screen at density 3.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad width AdSize.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
