package ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Shows a short message over the screen; the anchor view is not needed for a toast.
 */
public class SnackbarHelper {
    public static void show(Activity activity, String text, View anchor) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
