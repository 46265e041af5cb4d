/*
 * Keeps a list of Book entries as a single Gson JSON string under key listmsg in the VIDEOS_APP
 * preferences file, the same file that SharedPreferenceBible uses with another key. Reads copy the
 * decoded array into a mutable ArrayList. Writes load the list, change it and store the whole list
 * again with a synchronous commit.
 */
package app.elradex.catecismobr.controller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.elradex.catecismobr.data.model.Bible;
import app.elradex.catecismobr.data.model.Book;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreferenceMensage {
    public static final String PREFS_NAME = "VIDEOS_APP";
    public static final String LIST_KEY = "listmsg";

    public void storeList(Context context, List<Book> listData) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(listData);
        editor.putString(LIST_KEY, jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when the key was never written. Otherwise it returns a new, modifiable
     * ArrayList, which removeList relies on when it casts the result.
     */
    public List<Book> loadFavorites(Context context) {
        SharedPreferences settings;
        List<Book> listData;
        settings = context.getSharedPreferences(PREFS_NAME, 0);
        if (settings.contains(LIST_KEY)) {
            String jsonFavorites = settings.getString(LIST_KEY, null);
            Gson gson = new Gson();
            Book[] favoriteItems = gson.fromJson(jsonFavorites,
                    Book[].class);
            List<Book> sp = Arrays.asList(favoriteItems);
            listData = new ArrayList<Book>(sp);
        } else
            return null;
        return listData;
    }

    /**
     * Appends without a duplicate check and creates the list on first use.
     */
    public void addList(Context context, Book datalist) {
        List<Book> listData = loadFavorites(context);
        if (listData == null)
            listData = new ArrayList<Book>();
        listData.add(datalist);
        storeList(context, listData);
    }

    /**
     * Removes every entry whose book text equals the given one, including duplicates. Cap and adv
     * are not compared. When nothing was stored, nothing is written.
     */
    public void removeList(Context context, Book verse) {
        ArrayList<Book> listData = (ArrayList<Book>) loadFavorites(context);
        if (listData != null) {
            listData.removeIf(b -> b.getBook().equals(verse.getBook()));
            storeList(context, listData);
        }
    }

    public void updateList(Context context, Book verse) {
        loadFavorites(context);
    }

    public String selectList(Context context, Bible verse) {
        String chapterNote ="";
        loadFavorites(context);
        return chapterNote;
    }
}
