/*
 * Robolectric tests covering the name lists, search, the detail screen, sharing, the home tab,
 * banners, the interstitial and the review flow. The static helpers here also serve
 * FavouritesTest. They navigate by taking the intent an activity started and building the target
 * with that intent, so extras such as "Selection" reach it as in the app. Rows are read by asking
 * the adapter for a new view, so they reflect the current filter.
 */
package com.welnofen.shahid.ArabicNames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    /**
     * The detail may show any of these ten drawables for a male name; tests check only membership.
     */
    static final List<Integer> MALE_PICTURES = Arrays.asList(R.drawable.abn, R.drawable.hqdefault,
            R.drawable.abn2, R.drawable.abn3, R.drawable.abn4, R.drawable.abn5, R.drawable.abn6,
            R.drawable.abn7, R.drawable.abn8, R.drawable.abn9);

    @Before
    public void newProcess() {
        // Resets the static favourites list shared through SessionManager.
        new SessionManager().setFavorite_list(null);
    }

    /** Starts the activity that `from` last asked for, with the intent that it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call sees the next one the activity
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class here makes a wrong navigation fail at this point, not later
        // with a cast or null view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Selection, then its Male or Female button. */
    static MainActivity openNames(int button) {
        Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
        selection.findViewById(button).performClick();
        return follow(selection, MainActivity.class);
    }

    static DialogActivity openDetail(MainActivity names, int position) {
        ListView list = names.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(names, DialogActivity.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String[] row(ListView list, int position) {
        // Each row is built anew, so no recycled view or stale text is read.
        View row = list.getAdapter().getView(position, null, list);
        // The three cells are the English name, the meaning and the Urdu name; for row 0, the
        // meaning cell holds "Most praised" and its Urdu meaning, split by a newline.
        return new String[]{((TextView) row.findViewById(R.id.tv_name_eng)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_name_eng_mean)).getText().toString(),
                ((TextView) row.findViewById(R.id.tv_name_urdu)).getText().toString()};
    }

    static List<String> englishNames(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        // Uses the adapter's count, so a search filter shrinks the result.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(row(list, i)[0]);
        }
        return names;
    }

    static void touch(Activity activity, int id) {
        // Sends only an ACTION_DOWN at (0,0) with no up event; the tabs react to it, as
        // homeTabOpensSelection shows.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static int resourceOf(Drawable drawable) {
        // Compares drawables by the resource id they were inflated from, read through
        // Robolectric's shadow.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static Intent sharedText(Activity activity) {
        activity.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser, and the actual ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    static InterstitialAd interstitial() throws Exception {
        // Reads AdsManager's private field by name, so renaming mInterstitialAd breaks these
        // tests.
        Field field = AdsManager.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(AdsManager.getSharedInstance());
    }

    @Test
    public void maleListIsSortedFromConfigTxt() {
        MainActivity names = openNames(R.id.btn_male);
        // The title is "Male/" followed by a fixed Arabic word.
        assertEquals("Male/\u0645\u0630\u0643\u0631", text(names, R.id.TileTextView));
        // The male names appear in ascending order; row 1 is Ali, and other tests rely on that
        // position.
        assertEquals(Arrays.asList("Ahmad", "Ali", "Ibrahim", "Muhammad", "Umar", "Yusuf", "Zaid"), englishNames(names));
        assertEquals(Arrays.asList("Ahmad", "Most praised\nبہت تعریف والا", "احمد"),
                Arrays.asList(row(names.findViewById(R.id.list), 0)));
    }

    @Test
    public void femaleListIsSortedFromFemaleTxt() {
        MainActivity names = openNames(R.id.btn_female);
        assertEquals("Female/\u0623\u0646\u062b\u0649", text(names, R.id.TileTextView));
        assertEquals(Arrays.asList("Aisha", "Amina", "Fatima", "Khadija", "Maryam", "Sara", "Zainab"), englishNames(names));
    }

    @Test
    public void searchKeepsNamesContainingTheTextInAnyCase() {
        MainActivity names = openNames(R.id.btn_male);
        EditText search = names.findViewById(R.id.et_search);
        search.setText("AH");
        // Matching is a case-insensitive contains: "AH" keeps Ahmad and Ibrahim.
        assertEquals(Arrays.asList("Ahmad", "Ibrahim"), englishNames(names));
        search.setText("");
        // Clearing the search brings back all 7 names.
        assertEquals(7, englishNames(names).size());
    }

    @Test
    public void tappedRowOpensItsDetailWithAMalePicture() {
        DialogActivity detail = openDetail(openNames(R.id.btn_male), 1);
        assertEquals("Ali", text(detail, R.id.txtEng_name));
        assertEquals("علی", text(detail, R.id.txtArb_name));
        assertEquals("Exalted, noble", text(detail, R.id.txtMeanEng_name));
        assertEquals("بلند مرتبہ", text(detail, R.id.txtMeanArb_name));
        ImageView picture = detail.findViewById(R.id.img_baby);
        assertTrue(MALE_PICTURES.contains(resourceOf(picture.getDrawable())));
    }

    @Test
    public void shareSendsTheNameAndItsMeanings() {
        Intent send = sharedText(openDetail(openNames(R.id.btn_male), 1));
        // Four labelled lines joined by newlines, with no trailing newline.
        assertEquals("English Name: Ali\nEnglish Meaning: Exalted, noble\nArabic Name: علی\nArabic Meaning: بلند مرتبہ",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeTabOpensSelection() {
        MainActivity names = openNames(R.id.btn_male);
        touch(names, R.id.home_tab);
        Intent home = shadowOf(names).getNextStartedActivity();
        assertEquals(Selection.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP; any added flag fails this equality.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        Favourite favourites = Robolectric.buildActivity(Favourite.class).setup().get();
        touch(favourites, R.id.home_tab);
        // The favourites screen's home tab also leads to Selection.
        follow(favourites, Selection.class);
    }

    @Test
    public void namesListRunsTheReviewFlowToItsEnd() {
        // Clearing first ensures only this run's message is counted.
        ShadowLog.clear();
        openNames(R.id.btn_female);
        // The review manager returns finished tasks whose listeners run at once, so "log
        // completed" is logged during setup.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("log completed")));
    }

    @Test
    public void namesDetailAndFavouritesLoadASizedBanner() {
        MainActivity names = openNames(R.id.btn_male);
        Activity[] screens = {names, openDetail(names, 0), Robolectric.buildActivity(Favourite.class).setup().get()};
        // Runs the pending main-thread work so the banners are measured before their size is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : screens) {
            View banner = ((FrameLayout) screen.findViewById(R.id.container)).getChildAt(0);
            assertTrue(banner instanceof AdView);
            // The height comes from the AdSize given to AdView, so it is zero if none was set.
            assertTrue(banner.getHeight() > 0);
            // The banner gets its background only from loadAd, so this shows that a load was
            // requested.
            assertTrue(banner.getBackground() != null);
        }
    }

    @Test
    public void detailShowsTheInterstitialAndAnotherLoads() throws Exception {
        MainActivity names = openNames(R.id.btn_male);
        InterstitialAd first = interstitial();
        // Selection already loaded this ad, so it is ready before any detail opens.
        assertTrue(first.isLoaded());
        openDetail(names, 0);
        // Showing the ad on the detail clears its loaded flag.
        assertFalse(first.isLoaded());
        // AdsManager then holds a new instance, already loaded again.
        assertNotSame(first, interstitial());
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void quranicAdapterFillsListRows() {
        ArrayList<Quranic> items = new ArrayList<>();
        items.add(new Quranic("Rahman", "The most merciful", "رحمن"));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new QuranicAdapter(RuntimeEnvironment.getApplication(), items));
        // QuranicAdapter fills the same three row views as the name lists, in the order name,
        // meaning, Arabic name.
        assertEquals(Arrays.asList("Rahman", "The most merciful", "رحمن"), Arrays.asList(row(list, 0)));
    }
}
