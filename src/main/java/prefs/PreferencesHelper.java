package prefs;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

public class PreferencesHelper {
    /** An editor of the host activity's preferences file of that name. */
    public static SharedPreferences.Editor getPrefs(Fragment fragment, String name, int mode) {
        return fragment.requireActivity().getSharedPreferences(name, mode).edit();
    }
}
