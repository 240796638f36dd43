/*
 * Drives favourites through the real screens with NamesTest's helpers, so each step follows the
 * intent the previous screen started. A name is added on DialogActivity, listed and filtered on
 * Favourite, reopened on FavouriteDialogActivity, and checked against SessionManager's stored
 * copy. Because the in-memory list is static, newProcess nulls it to act like a fresh process;
 * Selection then refills it from storage. Every stored() check comes only after the screen that
 * changed a favourite is paused.
 */
package com.welnofen.shahid.ArabicNames;

import static com.welnofen.shahid.ArabicNames.NamesTest.englishNames;
import static com.welnofen.shahid.ArabicNames.NamesTest.follow;
import static com.welnofen.shahid.ArabicNames.NamesTest.openDetail;
import static com.welnofen.shahid.ArabicNames.NamesTest.openNames;
import static com.welnofen.shahid.ArabicNames.NamesTest.resourceOf;
import static com.welnofen.shahid.ArabicNames.NamesTest.text;
import static com.welnofen.shahid.ArabicNames.NamesTest.touch;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * SessionManager keeps its list in a static field, so this instance reaches the same list and
     * storage as the app's own instances.
     */
    private final SessionManager sessionManager = new SessionManager();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // Without this, a list left by an earlier test or step would survive; Selection refills it
        // from storage on the next openNames.
        sessionManager.setFavorite_list(null);
    }

    /**
     * Reads storage, not the in-memory list, as "english/gender" strings in stored order, for
     * example "Ali/male".
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (Name name : sessionManager.getMyfavlist(app)) {
            names.add(name.getNameEng() + "/" + name.getGender());
        }
        return names;
    }

    /** Taps btn_fave on the detail of the given row, and leaves the detail. */
    private void addFavourite(int button, int position) {
        DialogActivity detail = openDetail(openNames(button), position);
        detail.findViewById(R.id.btn_fave).performClick();
        // Assertions on storage come after this pause, matching the order the tests rely on.
        getInstrumentation().callActivityOnPause(detail);
    }

    private Favourite openFavourites() {
        MainActivity names = openNames(R.id.btn_male);
        touch(names, R.id.favorite_tab);
        // The favourites screen is reached from the male list by a touch on favorite_tab; it still
        // shows female favourites.
        return follow(names, Favourite.class);
    }

    private FavouriteDialogActivity openFavourite(Favourite favourites, int position) {
        ListView list = favourites.findViewById(R.id.list);
        // The row view is built fresh from the adapter, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        getInstrumentation().callActivityOnPause(favourites);
        return follow(favourites, FavouriteDialogActivity.class);
    }

    @Test
    public void detailTogglesAFavouriteThatSurvivesARestart() {
        DialogActivity detail = openDetail(openNames(R.id.btn_male), 1);
        ImageView fave = detail.findViewById(R.id.btn_fave);
        fave.performClick();
        assertEquals("Added to favorite.", ShadowToast.getTextOfLatestToast());
        // After adding, the button shows the border drawable, and after removing, the filled one;
        // the tests pin this pairing.
        assertEquals(R.drawable.ic_baseline_favorite_border_24, resourceOf(fave.getBackground()));
        fave.performClick();
        assertEquals("Removed from favorite.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_favorite_24, resourceOf(fave.getBackground()));
        // A third click adds again, so storage ends with Ali just once.
        fave.performClick();
        getInstrumentation().callActivityOnPause(detail);
        assertEquals(Arrays.asList("Ali/male"), stored());

        // A simulated restart: Ali's border icon below can only come from storage.
        newProcess();
        DialogActivity again = openDetail(openNames(R.id.btn_male), 1);
        assertEquals(R.drawable.ic_baseline_favorite_border_24,
                resourceOf(again.findViewById(R.id.btn_fave).getBackground()));
        addFavourite(R.id.btn_female, 0);
        // A new favourite is appended after the existing ones and keeps its own gender.
        assertEquals(Arrays.asList("Ali/male", "Aisha/female"), stored());
    }

    @Test
    public void favouritesListIsDescendingAndSearchesByPrefix() {
        addFavourite(R.id.btn_male, 1);
        addFavourite(R.id.btn_male, 6);
        // Rows 1, 6 and 3 of the sorted male list are Ali, Zaid and Muhammad, added in that order.
        addFavourite(R.id.btn_male, 3);
        Favourite favourites = openFavourites();
        assertEquals("Favorite List", text(favourites, R.id.TileTextView));
        // The display sorts descending by English name, while storage below keeps insertion order.
        assertEquals(Arrays.asList("Zaid", "Muhammad", "Ali"), englishNames(favourites));
        ((EditText) favourites.findViewById(R.id.et_search)).setText("a");
        // Search is by prefix here: "a" keeps Ali but not Zaid or Muhammad, which only contain an
        // "a".
        assertEquals(Arrays.asList("Ali"), englishNames(favourites));
        ((EditText) favourites.findViewById(R.id.et_search)).setText("z");
        assertEquals("Zaid", text(openFavourite(favourites, 0), R.id.txtEng_name));
        assertEquals(Arrays.asList("Ali/male", "Zaid/male", "Muhammad/male"), stored());

        ActivityController<Favourite> rotated = Robolectric.buildActivity(Favourite.class).setup();
        ((EditText) rotated.get().findViewById(R.id.et_search)).setText("z");
        // After recreation the whole list shows again, in descending order, despite the "z" typed
        // before.
        rotated.recreate();
        assertEquals(Arrays.asList("Zaid", "Muhammad", "Ali"), englishNames(rotated.get()));
    }

    @Test
    public void favouriteDetailSharesAndKeepsTheGenderWhenAddedAgain() {
        addFavourite(R.id.btn_male, 1);
        addFavourite(R.id.btn_female, 0);
        // Descending order puts Ali before Aisha, since "l" sorts after "i", so Aisha is position
        // 1.
        FavouriteDialogActivity detail = openFavourite(openFavourites(), 1);
        assertEquals("Aisha", text(detail, R.id.txtEng_name));
        assertTrue(NamesTest.sharedText(detail).getStringExtra(Intent.EXTRA_TEXT).startsWith("English Name: Aisha\n"));
        ImageView fave = detail.findViewById(R.id.btn_fave);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, resourceOf(fave.getBackground()));
        fave.performClick();
        // The first click removes and the second adds back. The gender stays female even though
        // this screen was reached through the male list.
        fave.performClick();
        getInstrumentation().callActivityOnPause(detail);
        assertEquals(Arrays.asList("Ali/male", "Aisha/female"), stored());

        FavouriteDialogActivity reopened = openFavourite(openFavourites(), 1);
        ImageView picture = reopened.findViewById(R.id.img_baby);
        assertEquals("Aisha", text(reopened, R.id.txtEng_name));
        // Aisha's picture must be one of these ten drawables.
        assertTrue(Arrays.asList(R.drawable.agn1, R.drawable.agn2, R.drawable.agn3, R.drawable.agn4,
                R.drawable.agn5, R.drawable.agn6, R.drawable.agn7, R.drawable.agn8, R.drawable.abn9,
                R.drawable.agn10).contains(resourceOf(picture.getDrawable())));
    }

    @Test
    public void sessionManagerFindsAnyIndexAndAsksTheStoredList() {
        ArrayList<Name> list = sessionManager.getMyfavlist(app);
        // With nothing stored, the result is an empty list rather than null.
        assertTrue(list.isEmpty());
        for (String english : new String[]{"Ali", "Sara", "Zaid"}) {
            Name name = new Name();
            name.setNameEng(english);
            list.add(name);
        }
        assertTrue(sessionManager.isFavorite(list, "Zaid"));
        // The index of the match, here the last of three, is kept for getFavIndex.
        assertEquals(2, sessionManager.getFavIndex());
        // Matching uses equals, so it is case-sensitive.
        assertFalse(sessionManager.isFavorite(list, "zaid"));
        assertFalse(sessionManager.hasFavourite(app, "Sara"));
        sessionManager.storeFavList(app, list);
        // hasFavourite reads storage, so Sara counts only after storeFavList.
        assertTrue(sessionManager.hasFavourite(app, "Sara"));
    }
}
