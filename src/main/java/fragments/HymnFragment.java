/*
 * Loads the raw resource whose name is built from hymnIndex and spreads its lines over a fixed set
 * of thirteen TextViews. showLines does the spreading and text sizing, and PrayerFragment reuses
 * it. hymnIndex must be set before the view is created, since it is read only in onCreateView.
 */
package fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.DailyLiturgyVision;

import java.util.Scanner;

/**
 * Shows hymn number hymnIndex, one line of raw hymn&lt;hymnIndex&gt; in each of its 13 lines.
 */
public class HymnFragment extends Fragment {
    /**
     * Static, so each view creation overwrites the text last loaded by any instance.
     */
    public static String shareText;
    public DailyLiturgyVision activity;
    public Bundle savedState;
    public int hymnIndex;
    public SharedPreferences.Editor prefsEditor;
    public TextView hymnLine1, hymnLine2, hymnLine3, hymnLine4, hymnLine5, hymnLine6, hymnLine7,
            hymnLine8, hymnLine9, hymnLine10, hymnLine11, hymnLine12, hymnLine13;

    /**
     * The system recreates fragments through the no-argument constructor, and in that case
     * activity stays null.
     */
    public HymnFragment() {
    }

    public HymnFragment(DailyLiturgyVision activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hymn_text, container, false);
        // Each element both assigns its field and fills the array in top-to-bottom order.
        // showLines relies on that order to match text line i to view i.
        TextView[] lines = {
                hymnLine1 = view.findViewById(R.id.hymnLine1), hymnLine2 = view.findViewById(R.id.hymnLine2),
                hymnLine3 = view.findViewById(R.id.hymnLine3), hymnLine4 = view.findViewById(R.id.hymnLine4),
                hymnLine5 = view.findViewById(R.id.hymnLine5), hymnLine6 = view.findViewById(R.id.hymnLine6),
                hymnLine7 = view.findViewById(R.id.hymnLine7), hymnLine8 = view.findViewById(R.id.hymnLine8),
                hymnLine9 = view.findViewById(R.id.hymnLine9), hymnLine10 = view.findViewById(R.id.hymnLine10),
                hymnLine11 = view.findViewById(R.id.hymnLine11), hymnLine12 = view.findViewById(R.id.hymnLine12),
                hymnLine13 = view.findViewById(R.id.hymnLine13)};
        Context context = requireContext();
        // Example: hymnIndex 7 looks up raw hymn7. A name with no resource gives 0, and
        // openRawResource(0) throws Resources.NotFoundException.
        int raw = getResources().getIdentifier("hymn" + hymnIndex, "raw", context.getPackageName());
        shareText = new Scanner(getResources().openRawResource(raw), "UTF-8").useDelimiter("\\A").next();
        showLines(lines, shareText, context);
        return view;
    }

    /**
     * One line of the text in each view, at the stored hinosize when there is one; the prayer
     * fragment shows its lines here too.
     */
    static void showLines(TextView[] lines, String shareText, Context context) {
        // split drops trailing empty strings, so blank lines at the end don't count. A text of 3
        // lines fills views 0 to 2 and blanks the other 10. Lines past the last view are not
        // shown.
        String[] text = shareText.split("\n");
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        for (int i = 0; i < lines.length; i++) {
            lines[i].setText(i < text.length ? text[i] : "");
            // Checked for each view. Without a stored size, the layout's own size stays.
            if (prefs.contains("hinosize"))
                lines[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("hinosize", 0));
        }
    }
}
