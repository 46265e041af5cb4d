/*
 * Shares a piece of text with a Play Store link to this app appended. It sends the text straight
 * to the first installed WhatsApp activity that can take plain text. When none is installed, it
 * shows a toast and opens the system share chooser instead. Both methods are static and act on one
 * static Activity, so a SharedAction must be constructed before either is called.
 */
package app.elradex.catecismobr.controller.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import app.elradex.catecismobr.R;

public class SharedAction {
    /**
     * Static, so each new SharedAction replaces the activity used by every later shared or
     * setShared call.
     */
    public static Activity activity;

    public SharedAction(Activity context) {
        activity = context;
    }

    public static final String URL_AVALIACE = "https://play.google.com/store/apps/details?id=";

    /**
     * The text is extended here, before any target is chosen, so both the WhatsApp path and the
     * chooser fallback send the same message with the store link.
     */
    public static void shared(String text) {
        text = text + "\n\n" + activity.getString(R.string.app_name) + " Baixe gratis\n Google Play " +
                "https://play.google.com/store/apps/details?id=" + activity.getOpPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);

        PackageManager pm = activity.getApplicationContext().getPackageManager();
        for (ResolveInfo resInfo : pm.queryIntentActivities(share, 0)) {
            // Only activities whose package name starts with com.whatsapp are used. The first
            // match in the order returned by queryIntentActivities takes the intent, and the
            // method returns.
            if (!resInfo.activityInfo.packageName.startsWith("com.whatsapp")) {
                continue;
            }
            final ComponentName cn = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);
            share.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the target in its own task. NO_HISTORY keeps it off the back stack
            // once the user leaves it.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_NO_HISTORY);
            share.setComponent(cn);
            activity.startActivity(share);
            return;
        }
        // This is reached only when no WhatsApp activity resolved. setShared gets the
        // already-extended text, so the link is not appended twice.
        Toast.makeText(activity, activity.getResources().getString(R.string.share_whatsapp) ,
                Toast.LENGTH_SHORT).show();
        setShared(text);
    }

    /**
     * Sends the text unchanged through the system chooser, so the user picks the target app.
     */
    public static void setShared(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString( R.string.shared)));
    }
}
