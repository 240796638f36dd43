/*
 * Shows a searchable, alphabetically sorted list of names for one gender, loaded from a text asset
 * chosen by the "Selection" intent extra, beneath an adaptive banner ad. onCreate reads the asset
 * into nameList, keeps an unsorted copy in fullList, sorts nameList and hands it to MyAdapter. On
 * every keystroke, search rebuilds nameList in place from fullList, so the adapter and the row
 * click handler both work on the filtered rows. Tapping a row opens DialogActivity with that
 * entry's fields, two tabs jump to Selection or Favourite, and a store review prompt is requested
 * on each create.
 */
package com.welnofen.shahid.ArabicNames;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across instances; set in onCreate and read by readFromFile and
     * getListObject afterwards.
     */
    private static String FILENAME = null;
    private ArrayList<Name> nameList;
    /**
     * Holds every row in file order; search filters from here, so clearing nameList never loses
     * data.
     */
    private ArrayList<Name> fullList;
    private MyAdapter mAdapter;

    private ListView lvName;
    /**
     * Scratch list refilled from fullList at the start of each search.
     */
    private ArrayList<Name> finalList;
    private TextView titleText;
    private View home_btn;
    private View fav_btn;

    private ArrayList<Name> favouriteList;
    private SessionManager sManager;
    private Dialog dialog_singleitem;
    private EditText searchText;
    private static final String TAG = MainActivity.class.getName();

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        askRatings();

        sManager = new SessionManager();


        adContainerView = findViewById(R.id.container);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adView);
        // Load the banner once the container has been laid out.
        adContainerView
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadBanner();
                            }
                        });


        // The title test ignores case, but readFromFile opens config.txt only for an exact "male";
        // any other value, "Male" included, loads female.txt.
        FILENAME = getIntent().getStringExtra("Selection").toString();
        titleText = findViewById(R.id.TileTextView);
        if (FILENAME.equalsIgnoreCase("male")) {

            titleText.setText("Male/\u0645\u0630\u0643\u0631");
        } else {

            titleText.setText("Female/\u0623\u0646\u062b\u0649");
        }

        searchText = findViewById(R.id.et_search);

        home_btn = findViewById(R.id.home_tab);
        fav_btn = findViewById(R.id.favorite_tab);

        home_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Navigates on the first touch-down only; returning true consumes every event, so
                // no click is ever dispatched to this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(MainActivity.this, Selection.class);
                    // If Selection is already in the task, CLEAR_TOP closes the activities above
                    // it, this one included, instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return true;
            }
        });

        fav_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(MainActivity.this, Favourite.class);
                    // Same touch-down navigation as the home tab, targeting Favourite.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return true;
            }
        });

        // Search Words
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence c, int arg1, int arg2, int arg3) {

                // Reads the field rather than c; nameList is filtered in place, then the adapter
                // is told to redraw from it.
                search(searchText.getText().toString());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });

        // Set Adapter

        finalList = new ArrayList<Name>();

        lvName = findViewById(R.id.list);
        // readFromFile depends on FILENAME, so it must run after FILENAME is set above.
        nameList = readFromFile();

        fullList = new ArrayList<Name>();
        // Copied before the sort, so fullList keeps file order and search results come back in
        // file order, not alphabetically.
        fullList.addAll(nameList);
        Collections.sort(nameList, new ObjectComparator());

        // The adapter holds nameList itself, which search later edits in place.
        mAdapter = new MyAdapter(this, nameList);
        lvName.setAdapter(mAdapter);

        // SetClickListener

        lvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int index, long id) {

                // index is a position in the current, possibly filtered nameList. The "" + prefix
                // turns a null field into the text "null".
                Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
                intent.putExtra("EngName", "" + nameList.get(index).getNameEng());
                intent.putExtra("ArName", "" + nameList.get(index).getNameUrdu());
                intent.putExtra("EngMeaning", "" + nameList.get(index).getNameEngMean());
                intent.putExtra("ArMeaning", "" + nameList.get(index).getNameUrduMean());
                intent.putExtra("FILENAME", FILENAME);
                startActivity(intent);

            }
        });

    }

    private ArrayList<Name> readFromFile() {

        AssetManager am = this.getAssets();
        InputStream inputStream;
        ArrayList<Name> returnArrayList = new ArrayList<Name>();
        try {
            // Exactly "male" opens config.txt; anything else opens female.txt. A missing asset is
            // caught below and yields an empty list.
            inputStream = FILENAME.equals("male") ? am.open("config.txt") : am.open("female.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";

                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Every line, blank ones included, becomes one Name; a line with too few
                    // fields still adds an entry with some fields null.
                    Name nameObject = getListObject(receiveString);
                    returnArrayList.add(nameObject);
                }
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e(TAG, "Can not read file: " + e.toString());
        }
        return returnArrayList;
    }

    /**
     * Splits a line on '#' into Urdu name, Urdu meaning, English name, English meaning. Fields are
     * assigned in index order 2, 3, 0, 1, and the exception from a short line is swallowed, so
     * assignment stops at the first missing index: "a#b#c" sets only the English name. split drops
     * trailing empty fields, so "a#b#c#" behaves the same. Gender is set in every case.
     */
    public Name getListObject(String receiveString) {
        Name nameObject = new Name();

        try {
            String[] data = receiveString.split("#");
            nameObject.setNameEng(data[2]);
            nameObject.setNameEngMean(data[3]);
            nameObject.setNameUrdu(data[0]);
            nameObject.setNameUrduMean(data[1]);
        } catch (Exception e) {
            e.toString();
        }
        nameObject.setGender(FILENAME);
        return nameObject;
    }

    @Override
    protected void onPause() {

        // Favourites are saved only when the list is non-null.
        if (favouriteList != null) {
            sManager.storeFavList(MainActivity.this, favouriteList);
        }
        super.onPause();
    }


    /**
     * Rebuilds nameList in place from fullList. Entries whose English name is shorter than the raw
     * query are skipped; the rest are kept if the lowercased name contains the lowercased, trimmed
     * query. For example, "li" keeps "Ali" and "Alina", and an empty query keeps every entry.
     * Returns the same nameList object.
     */
    public ArrayList<Name> search(String searchText) {
        finalList.clear();
        finalList.addAll(fullList);
        nameList.clear();

        final int sizeFinalList = finalList.size();
        final int length = searchText.length();
        for (int i = 0; i < sizeFinalList; ++i) {
            final String engName = finalList.get(i).getNameEng();
            if (length <= engName.length()) {
                if (engName.toLowerCase().contains(searchText.toLowerCase().trim())) {
                    nameList.add(finalList.get(i));
                }
            }
        }
        return nameList;

    }

    /**
     * Orders by English name with String.compareTo, which is case-sensitive, so any uppercase
     * letter sorts before any lowercase one.
     */
    public class ObjectComparator implements Comparator<Name> {

        @Override
        public int compare(Name lhs, Name rhs) {
            return lhs.getNameEng().compareTo(rhs.getNameEng());

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to dp: 1080 px at density 2.75 gives 392.7, truncated
     * to 392. It then asks for an anchored adaptive banner of that width in the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests review info asynchronously and launches the review flow when it arrives; the
     * outcome of either step is only logged and never changes the activity.
     */
    void askRatings() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished.
                    Log.d("MainActivity","log completed");
                });
            } else {
                // There was some problem, continue regardless of the result.
                Log.d("MainActivity","failure");
            }
        });
    }
}
