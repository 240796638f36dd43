package com.welnofen.shahid.ArabicNames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// This is Muslim names app.
public class Favourite extends Activity {
    private ListView lvName;
    private Favourite_Adaptor mAdapter;
    private ArrayList<Name> nameList;
    private ArrayList<Name> finalList;
    private ArrayList<Name> fullList;
    private View home_btn;
    private View searchView;
    private EditText searchText;
    private TextView titleText;
    private AdView adView;
    private FrameLayout adContainerView;





    /**
     * Lists stored favourites, reusing the main layout with a new title, plus a prefix search and
     * an adaptive banner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        // Banner Ad
        adContainerView = findViewById(R.id.container);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(Favourite.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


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



        home_btn = findViewById(R.id.home_tab);
        searchView = findViewById(R.id.ll_search_bg);
        titleText = findViewById(R.id.TileTextView);
        titleText.setText("Favorite List");


        // Navigates on ACTION_DOWN. Returning true consumes the whole gesture, so the later events
        // of that touch do nothing here.
        home_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(Favourite.this, Selection.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        searchText = findViewById(R.id.et_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // search refills nameList, the list the adapter shows, so notifying redraws the
                // filtered result. Text restored on recreation arrives before init runs in
                // onResume; the list is not built yet then, so it is skipped.
                if (mAdapter == null) return;
                search(searchText.getText().toString());
                mAdapter.notifyDataSetChanged();}

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        lvName = findViewById(R.id.list);
        lvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), FavouriteDialogActivity.class);
                // This activity's onPause saves fullList before the dialog's onCreate reads it, so
                // the shown name is passed by its index there.
                intent.putExtra("position", fullList.indexOf(nameList.get(position)));
                startActivity(intent);
            }
        });
    }
    /**
     * Reloads from storage on every resume. fullList is copied before sorting, so search results
     * follow stored order, not the descending sort.
     */
    private void init(){
        SessionManager sm = new SessionManager();
        nameList = sm.getMyfavlist(getApplicationContext());
        fullList = new ArrayList<>();
        fullList.addAll(nameList);
        finalList = new ArrayList<>();
        Collections.sort(nameList, new ObjectComparator());
        mAdapter  = new Favourite_Adaptor(this, nameList);
        lvName.setAdapter(mAdapter);
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("8C73433D28ABD4957F86C753BCCDD6CB").build();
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

        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad width AdSize.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onPause() {

        // Skipped when nameList is empty, which leaves the stored entries as they were. fullList
        // is saved, so a search that filters nameList loses no favourite.
        if (nameList.size() > 0) {
            storeFavList(this, fullList);
        }
        super.onPause();
    }

    /**
     * Stores the list through SessionManager, which holds the one copy of the storage format.
     */
    public void storeFavList(Context context, ArrayList<Name> list) {
        new SessionManager().storeFavList(context, list);
    }
    /**
     * Splits on "#" into English name, English meaning, Urdu meaning and Urdu name, in that order.
     * For "A#B#C#D" all four are set. With fewer parts the exception is swallowed and the
     * remaining fields stay unset.
     */
    public Name getListObject(String searchTerm) {
        Name nam = new Name();

        try {
            String[] split = searchTerm.split("#");
            nam.setNameEng(split[0]);
            nam.setNameEngMean(split[1]);
            nam.setNameUrduMean(split[2]);
            nam.setNameUrdu(split[3]);

        } catch (Exception e) {
            String s = e.toString();
        }

        return nam;
    }

    /**
     * Case-insensitive prefix match on the English name, using the trimmed term. An empty term
     * matches every entry. The length check uses the untrimmed term, so "ab " only matches names
     * of three or more characters. nameList is refilled in place and returned.
     */
    public ArrayList<Name> search(String searchTerm) {
        int textLength;
        String nameText;
        if (finalList != null) {
            finalList.clear();
        }
        finalList.addAll(fullList);
        nameList.clear();
        int size = finalList.size();
        textLength = searchTerm.length();
        for (int i = 0; i < size; i++) {
            nameText = finalList.get(i).getNameEng();
            if (textLength <= nameText.length()) {
                if (nameText.toLowerCase().startsWith(searchTerm.toLowerCase().trim())) {
                  nameList.add(finalList.get(i));
                }
            }
        }
        return nameList;

    }


    @Override
    protected void onResume() {
        init();
        super.onResume();
    }


    public class ObjectComparator implements Comparator<Name> {
        @Override
        public int compare(Name left, Name right) {
            // Order by English name, descending.
            return right.getNameEng().compareTo(left.getNameEng());
        }
    }

    /**
     * Unlike the touch listener, this finishes Favourite, so it is removed from the back stack.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.home_tab:
                startActivity(new Intent(this, Selection.class));
                finish();
                break;

        }
    }
}
