package handlers;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.elradex.catecismobr.R;

import consent.ConsentManager;

/**
 * The popup of the options menu (1 text screen, 2 begin screen, 3 daily bread): its privacy item
 * opens the privacy options form.
 */
public class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final Activity activity;

    public PopupMenuItemListener(Activity activity, int which) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_privacy_options) {
            ConsentManager.getInstance(activity).showPrivacyOptionsForm(activity);
            return true;
        }
        return false;
    }
}
