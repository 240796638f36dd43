package com.welnofen.shahid.ArabicNames;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Keeps the favourites: one in-memory list for the whole process, and a stored copy in the
 * "favlist" preferences.
 */
public class SessionManager {

    private static ArrayList<Name> favorite_list = null;
    private int favIndex = -1;

    public ArrayList<Name> getFavorite_list() {
        return favorite_list;
    }

    public void setFavorite_list(ArrayList<Name> list) {
        favorite_list = list;
    }

    /**
     * Stores each field under a key with the index appended, plus "size". For example, two names
     * give english_name0, english_name1, …, gender1 and size=2. Clearing first removes entries
     * beyond the new size.
     */
    public void storeFavList(Context context, ArrayList<Name> list) {

        SharedPreferences prefs = context.getSharedPreferences("favlist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            editor.putString("english_name" + i, list.get(i).getNameEng());
            editor.putString("english_mean" + i, list.get(i).getNameEngMean());
            editor.putString("urdu_mean" + i, list.get(i).getNameUrduMean());
            editor.putString("urdu_name" + i, list.get(i).getNameUrdu());
            editor.putString("gender" + i, list.get(i).getGender());
        }
        editor.putInt("size", size);
        editor.commit();

    }

    /**
     * Reads back, as a new list, what storeFavList wrote. Nothing stored gives an empty list.
     */
    public ArrayList<Name> getMyfavlist(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("favlist", Context.MODE_PRIVATE);
        ArrayList<Name> list = new ArrayList<Name>();
        int size = prefs.getInt("size", 0);
        for (int i = 0; i < size; i++) {
            Name name = new Name();
            name.setNameEng(prefs.getString("english_name" + i, null));
            name.setNameEngMean(prefs.getString("english_mean" + i, null));
            name.setNameUrduMean(prefs.getString("urdu_mean" + i, null));
            name.setNameUrdu(prefs.getString("urdu_name" + i, null));
            name.setGender(prefs.getString("gender" + i, null));
            list.add(name);
        }
        return list;
    }

    /**
     * Whether the list holds a name with this English name. The index of the first match is kept
     * for getFavIndex.
     */
    public boolean isFavorite(ArrayList<Name> list, String engName) {
        for (int i = 0; i < list.size(); i++) {
            if (engName.equals(list.get(i).getNameEng())) {
                favIndex = i;
                return true;
            }
        }
        return false;
    }

    public int getFavIndex() {
        return favIndex;
    }

    /**
     * isFavorite, asked of the stored list.
     */
    public boolean hasFavourite(Context context, String engName) {
        return isFavorite(getMyfavlist(context), engName);
    }
}
