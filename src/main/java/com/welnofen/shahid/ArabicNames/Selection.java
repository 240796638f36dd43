/*
 * Builds the launcher screen in a fixed order: the layout first, then ad loading, then the
 * favourites restore, and last the two button listeners. Both buttons go through openNames and
 * differ only in the extra's value. The launched list therefore depends on this screen having run
 * first, both for a loaded interstitial and for a filled favourites list.
 */
package com.welnofen.shahid.ArabicNames;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: Male and Female open MainActivity with the "Selection" extra. It also starts the
 * shared interstitial loading and fills SessionManager's in-memory favourites from storage.
 */
public class Selection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        // SelectionTest expects the interstitial to be loaded as soon as this activity is set up,
        // so this call must stay in onCreate.
        AdsManager.getSharedInstance().loadAds(this);

        SessionManager sManager = new SessionManager();
        // favorite_list is static, so this fresh instance fills the list that every other
        // SessionManager reads; nothing stored gives an empty list.
        sManager.setFavorite_list(sManager.getMyfavlist(getApplicationContext()));

        findViewById(R.id.btn_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNames("male");
            }
        });
        findViewById(R.id.btn_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNames("female");
            }
        });
    }

    private void openNames(String selection) {
        Intent intent = new Intent(Selection.this, MainActivity.class);
        // The key is "Selection" and the value is lowercase; the tests show "male" and "female"
        // open different lists.
        intent.putExtra("Selection", selection);
        startActivity(intent);
    }
}
