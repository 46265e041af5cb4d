/*
 * Loads the whole catechism resource as one string each time the view is made, shows it in a
 * single TextView and applies the user's stored text size.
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

import java.util.Scanner;

/**
 * Shows the catechism text of raw liturgy_catechism.
 */
public class CatechismFragment extends Fragment {
    public static String shareText;
    public SharedPreferences.Editor prefsEditor;
    public TextView catechismText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catechism_text, container, false);
        catechismText = view.findViewById(R.id.catechismText);
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // resource as one token. An empty resource makes next() throw NoSuchElementException.
        shareText = new Scanner(getResources().openRawResource(R.raw.liturgy_catechism), "UTF-8").useDelimiter("\\A").next();
        catechismText.setText(shareText);
        SharedPreferences prefs = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // hinosize is stored in pixels, hence COMPLEX_UNIT_PX. The 0 default is never used,
        // because contains is checked first.
        if (prefs.contains("hinosize"))
            catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getFloat("hinosize", 0));
        return view;
    }
}
