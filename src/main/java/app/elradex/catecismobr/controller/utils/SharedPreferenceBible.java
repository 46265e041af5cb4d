/*
 * Keeps a list of Bible entries as a single Gson JSON string under key listbible in the VIDEOS_APP
 * preferences file. SharedPreferenceMensage writes to the same file under a different key. Each
 * change loads the whole list, edits it in memory and writes the whole string back. Entries are
 * matched by book and chapter only, so the verse number and id play no part in updating, removing
 * or looking up.
 */
package app.elradex.catecismobr.controller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.elradex.catecismobr.data.model.Bible;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferenceBible {
    public static final String PREFS_NAME = "VIDEOS_APP";
    public static final String LIST_KEY = "listbible";

    /**
     * Replaces the stored list as a whole. commit writes synchronously on the calling thread.
     */
    public void storeList(Context context, List<Bible> listData) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(listData);
        editor.putString(LIST_KEY, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when nothing was ever stored, and an empty list when "[]" was stored. The
     * Arrays.asList view has a fixed size, so it is copied into an ArrayList that callers can add
     * to, remove from and cast to ArrayList.
     */
    public List<Bible> loadFavorites(Context context) {
        SharedPreferences settings;
        List<Bible> listData;
        settings = context.getSharedPreferences(PREFS_NAME, 0);
        if (settings.contains(LIST_KEY)) {
            String jsonFavorites = settings.getString(LIST_KEY, null);
            Gson gson = new Gson();
            Bible[] favoriteItems = gson.fromJson(jsonFavorites,
                    Bible[].class);
            List<Bible> sp = Arrays.asList(favoriteItems);
            listData = new ArrayList<Bible>(sp);
        } else
            return null;
        return listData;
    }

    /**
     * Appends without checking for an existing entry, so the same book and chapter can be stored
     * twice.
     */
    public void addList(Context context, Bible datalist) {
        List<Bible> listData = loadFavorites(context);
        if (listData == null)
            listData = new ArrayList<Bible>();
        listData.add(datalist);
        storeList(context, listData);
    }

    public void removeList(Context context, Bible verse) {
        ArrayList<Bible> listData = (ArrayList<Bible>) loadFavorites(context);
        if (listData != null) {
            // After a removal, i is decremented so the element that shifted into slot i is checked
            // too. Removing chapter 1 from [A1, A1, B2]: i=0 removes, i goes to -1 then 0, the
            // second A1 is removed, and only B2 is left.
            for(int i=0; i < listData.size(); i++) {
                if (listData.get(i).getBook().equals(verse.getBook()) &&
                        listData.get(i).getChapter() == verse.getChapter()) {
                    listData.remove(i--);
                }
            }
            for (Bible data : listData) {
            }
            listData.remove(verse);
            storeList(context, listData);
        }
    }

    /**
     * Copies the subtitle onto every entry with the same book and chapter, and rewrites storage
     * after each match. When nothing matches, storage is left untouched.
     */
    public void updateList(Context context, Bible verse) {
        ArrayList<Bible> listData = (ArrayList<Bible>) loadFavorites(context);
        if (listData == null)
            return;
        for(int i=0; i < listData.size(); i++) {
            if (listData.get(i).getBook().equals(verse.getBook()) &&
                    listData.get(i).getChapter() == verse.getChapter()) {
                listData.get(i).setSubtitle(verse.getSubtitle());
                storeList(context, listData);
            }
        }
    }

    /**
     * Returns the subtitle of the first entry matching book and chapter, or "" when none matches.
     * When nothing is stored, iterating the null list throws, and the catch leaves the "" result.
     */
    public String selectList(Context context, Bible verse) {
        String chapterNote ="";
        ArrayList<Bible> listData = (ArrayList<Bible>) loadFavorites(context);
        try {
            for (Bible data : listData) {
                if (data.getBook().equals(verse.getBook()) &&
                        data.getChapter() == verse.getChapter()) {
                    return data.getSubtitle();
                }
            }
        } catch (Exception ex) {
        }
        return chapterNote;
    }
}
