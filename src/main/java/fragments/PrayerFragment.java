/*
 * Reads the whole prayer resource into the static shareText and hands it to HymnFragment.showLines
 * with five views. The same line placement and stored text size as on the hymn screen therefore
 * apply.
 */
package fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.elradex.catecismobr.R;

import java.util.Scanner;

/**
 * Shows the prayer of raw liturgy_prayer, one line in each of its 5 lines.
 */
public class PrayerFragment extends Fragment {
    public static String shareText;
    public SharedPreferences.Editor prefsEditor;
    public TextView prayerLine1, prayerLine2, prayerLine3, prayerLine4, prayerLine5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prayer_text, container, false);
        TextView[] lines = {
                prayerLine1 = view.findViewById(R.id.prayerLine1), prayerLine2 = view.findViewById(R.id.prayerLine2),
                prayerLine3 = view.findViewById(R.id.prayerLine3), prayerLine4 = view.findViewById(R.id.prayerLine4),
                prayerLine5 = view.findViewById(R.id.prayerLine5)};
        // Read again on each view creation. As with the catechism text, an empty resource makes
        // next() throw.
        shareText = new Scanner(getResources().openRawResource(R.raw.liturgy_prayer), "UTF-8").useDelimiter("\\A").next();
        // Only the first five lines of the prayer are shown. A shorter prayer leaves the remaining
        // views blank.
        HymnFragment.showLines(lines, shareText, requireActivity());
        return view;
    }
}
