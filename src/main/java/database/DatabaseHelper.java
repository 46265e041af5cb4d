package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.elradex.catecismobr.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import model.ListItem;

/**
 * The names of raw nomes (lines "Name:origin:meaning") in one table, filled when the
 * database is made. Callers open it into database before searching.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(final Context context) {
        super(context, "names.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE names (name TEXT, origin TEXT, meaning TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.nomes)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Same rule as the list screen: lines of 5 characters or fewer are skipped
                if (line.length() > 5) {
                    final String[] fields = line.split(":");
                    final ContentValues values = new ContentValues();
                    values.put("name", fields[0]);
                    values.put("origin", fields[1]);
                    values.put("meaning", fields[2]);
                    db.insert("names", null, values);
                }
            }
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /** The names that contain the text, as rows of name and its origin and meaning. */
    public ArrayList<ListItem> searchByQuery(final String query) {
        final ArrayList<ListItem> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT name, origin, meaning FROM names WHERE name LIKE ?", new String[]{"%" + query + "%"})) {
            while (cursor.moveToNext()) {
                result.add(new ListItem(cursor.getString(0), "Origem :" + cursor.getString(1) + "\nSignificado : " + cursor.getString(2)));
            }
        }
        return result;
    }
}
