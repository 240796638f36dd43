/*
 * Shows one saved favourite in the same detail layout. The intent carries only an index into the
 * stored favourite list. Every displayed field, and the gender that picks the image set, is read
 * from that stored entry. The share and favourite buttons work as in DialogActivity. favouriteList
 * is loaded in onCreate, replaced on each toggle and written back in onPause.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

public class FavouriteDialogActivity extends AppCompatActivity {
    private ArrayList<Name> favouriteList;
    private SessionManager sManager;
    private Name nam = null;
    private String FILENAME;
    /**
     * Index into the list returned by getMyfavlist. Favourite computes it from its unfiltered
     * list, so it matches the stored order.
     */
    private int position;
    private int[] imag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Fires the shared interstitial if one has finished loading; unlike DialogActivity, this
        // screen adds no banner.
        AdsManager.getSharedInstance().showAds();

        sManager = new SessionManager();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra leaves position at 0, the first stored favourite.
            position = extras.getInt("position", 0);
        }

        TextView txtEngName = findViewById(R.id.txtEng_name);
        TextView txtArName = findViewById(R.id.txtArb_name);
        TextView txtArmean = findViewById(R.id.txtMeanArb_name);
        TextView txtEngmean = findViewById(R.id.txtMeanEng_name);
        ImageView img_back = findViewById(R.id.img_baby);


        //get the List
        favouriteList = sManager.getMyfavlist(getApplicationContext());
        // All four texts are final locals so the share and favourite handlers below can capture
        // them.
        final String arabicName = favouriteList.get(position).getNameUrdu();
        final String arabicMeaning = favouriteList.get(position).getNameUrduMean();
        final String engName = favouriteList.get(position).getNameEng();
        final String engMeaning = favouriteList.get(position).getNameEngMean();

        // FILENAME takes the gender stored with this favourite, so that removing it and adding it
        // again here keeps that gender. Only "male" selects the first image set.
        FILENAME = favouriteList.get(position).getGender();
        if (favouriteList.get(position).getGender().equals("male")){
            imag = new int[]{R.drawable.abn,R.drawable.hqdefault,R.drawable.abn2, R.drawable.abn3, R.drawable.abn4,
                    R.drawable.abn5, R.drawable.abn6, R.drawable.abn7, R.drawable.abn8,R.drawable.abn9};
        }else {
            imag = new int[]{R.drawable.agn1,R.drawable.agn2,R.drawable.agn3, R.drawable.agn4, R.drawable.agn5,
                    R.drawable.agn6, R.drawable.agn7, R.drawable.agn8, R.drawable.abn9,R.drawable.agn10};
        }
        // getIndex returns 0 to 9, one slot of the ten-element array, so a result of 4 shows the
        // fifth picture.
        img_back.setImageResource(imag[getIndex()]);
        txtArName.setText(arabicName);
        txtEngName.setText(engName);
        txtArmean.setText(arabicMeaning);
        txtEngmean.setText(engMeaning);
        final ImageView Dialog_fav_btn = findViewById(R.id.btn_fave);
        // The initial icon comes from the stored favourites via hasFavourite, not from the list
        // just loaded. If the name is absent, the layout's icon stays.
        if(sManager.hasFavourite(getApplicationContext(), engName)){
        Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);}
        ImageView share_btn = findViewById(R.id.btn_share);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same message format as DialogActivity; only the subject line differs.
                String body = "English Name: " + engName + "\nEnglish Meaning: " + engMeaning + "\nArabic Name: " + arabicName + "\nArabic Meaning: " + arabicMeaning;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Arabic Cute Names");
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
                nam.setGender(FILENAME);
                // The toggle works on the session manager's list rather than the stored list
                // loaded above, and its result replaces favouriteList for onPause.
                favouriteList = sManager.getFavorite_list();
                // With no list yet, the name becomes the only entry.
                if (favouriteList == null) {
                    favouriteList = new ArrayList<>();
                    favouriteList.add(nam);
                    sManager.setFavorite_list(favouriteList);
                    Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
                    Toast.makeText(getApplicationContext(), "Added to favorite.", Toast.LENGTH_LONG).show();
                } else {
                    if (sManager.isFavorite(favouriteList, engName)) {
                        // remove the existing favourite
                        favouriteList.remove(sManager.getFavIndex());
                        sManager.setFavorite_list(favouriteList);
                        Dialog_fav_btn.setBackgroundResource(R.drawable.ic_baseline_favorite_24);
                        Toast.makeText(getApplicationContext(), "Removed from favorite.", Toast.LENGTH_LONG).show();

                    } else {
                        // not found, so add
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
        // After onCreate this list is either the stored list or the toggled one, so leaving the
        // screen writes it back even when nothing was toggled.
        if (favouriteList != null) {
            sManager.storeFavList(this, favouriteList);
        }
        super.onPause();
    }
    /**
     * Uniform pick from 0 to 9 with a new Random on each call, matching the ten images in imag.
     */
    private int getIndex(){
        Random rand = new Random();
        int min = 0;
        int range = 10;
        return min + rand.nextInt(range);
    }

}
