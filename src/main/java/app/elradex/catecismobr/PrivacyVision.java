/*
 * This activity is a privacy-consent screen that shows the privacy text from a raw resource,
 * parsed as HTML. In the click handler onckPrivacy, accepting stores "privacy" as true and opens
 * PresentationCatecismoVision. Closing stores false and shows a prebuilt exit dialog. The dialog's
 * OK button finishes the activity, and its cancel button rebuilds the dialog and then dismisses
 * it. A third button hides the images and reveals the scrollable text. openDialog must run in
 * onCreate so that the builder exists before the close button shows it.
 */
package app.elradex.catecismobr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.elradex.catecismobr.controller.utils.SharedPreferenceMensage;
import app.elradex.catecismobr.view.vision.PresentationCatecismoVision;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PrivacyVision extends AppCompatActivity {
    AlertDialog.Builder dialog;
    private SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "Preferences";
    private SharedPreferenceMensage preferenceMensage;
    AlertDialog ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        TextView txtLetter = findViewById(R.id.txtLetter);
       // Html.fromHtml collapses the "\n" that popularLetter adds, so line breaks must come from
       // markup in the file.
       txtLetter.setText(Html.fromHtml(popularLetter()));
        // The dialog is built here, but ad stays null until the close button shows it.
        openDialog();
    }

    public void openDialog(){
        Context context = getBaseContext();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vieww = layoutInflater.inflate(R.layout.exit,null,false);
        dialog = new AlertDialog.Builder(this);
        vieww.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Rebuilding gives the next close press a freshly inflated view, because the current
              // view is attached to ad's window.
              openDialog();
                ad.dismiss();
            }
        });
        vieww.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                displayOff();
                finish();
            }
        });

        dialog.setView(vieww);
    }
    private void displayOff(){
        finish();
    }

    public void onckPrivacy(View view){
        SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        mPrefs.getBoolean("privacy",false);
        mPrefs.getBoolean("banner_admob",false);
        if(view.getId() == R.id.aceitar){
            editor = mPrefs.edit();
            // "privacy" shares the "Preferences" file in which AnalyticsApplication stores
            // "banner_admob".
            editor.putBoolean("privacy",true).apply();
            editor.commit();
            Intent intent = new Intent(PrivacyVision.this, PresentationCatecismoVision.class);
            startActivity(intent);
            finish();
        }else if(view.getId() == R.id.close){
            editor = mPrefs.edit();
            editor.putBoolean("privacy",false).apply();
            editor.commit();
            // ad is kept so the dialog's buttons can dismiss it.
            ad = dialog.show();
        }else if(view.getId() == R.id.btn_privacy){
            findViewById(R.id.logoimg).setVisibility(View.GONE);
            findViewById(R.id.privacyimg).setVisibility(View.GONE);
            findViewById(R.id.scroll).setVisibility(View.VISIBLE);
        }
    }
    private String popularLetter() {
        TextView txtTitulo = findViewById(R.id.txtLetter);


        Intent intent = getIntent();
        intent.getIntExtra("frame", 0);
        String name = "privacy";

        String mLine = "";
        String text = "";
        int count = 0;

        Context ctx = getApplicationContext();
        Resources res = ctx.getResources();

        int id = res.getIdentifier(name, "raw", getPackageName());


        // If the resource is missing, the exception is swallowed and an empty string is returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(id)))) {
            while ((mLine = reader.readLine()) != null) {

                mLine = mLine + "\n";
                text += mLine;

                count++;
                // After the tenth line the plain text read so far is shown, and onCreate later
                // replaces it with the full HTML-parsed result.
                if (count == 10) {
                    txtTitulo.setText(text);
                }
            }
        } catch (Exception e) {

        }
        return text;
    }

}
