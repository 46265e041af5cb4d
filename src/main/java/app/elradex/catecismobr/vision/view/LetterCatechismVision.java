/*
 * Displays a titled text loaded from a raw resource chosen by intent extras. Buttons shrink or
 * grow the font and switch between a light and a dark color scheme. onCreate fills the title and
 * the text, then prepares the support dialog. When both ad preferences are true, it starts the ads
 * SDK, asks for a consent update and calls requestAds if ads may already be requested, and
 * adsRequested makes any repeated requestAds call return early. Pressing back shows an
 * interstitial through adHelper, when one is set, before the activity closes.
 */
package app.elradex.catecismobr.vision.view;

import consent.ConsentManager;

import callbacks.ConsentUpdateListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.catecismobr.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import handlers.AdsInitTask;
import handlers.DialogClickListener;
import handlers.InitListener;
import handlers.PopupMenuItemListener;

import interstitial.InterstitialManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LetterCatechismVision extends AppCompatActivity {

    /**
     * Flips to true on the first requestAds call; getAndSet makes the check and the set one atomic
     * step, so the ad task starts at most once per activity instance even when calls come from
     * different threads.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public static final int defaultValue = 0;
    /**
     * 1 while the dark colors are applied and 0 for the light ones; it starts at defaultValue, so
     * the first theme tap switches to dark.
     */
    public int darkMode = defaultValue;
    public android.app.AlertDialog.Builder dialogBuilder;
    public InterstitialManager adHelper;
    public ConsentManager consentInfo;
    public FrameLayout bannerContainer;

    @Override
    public final void onBackPressed() {
        // Mostra o anúncio antes de fechar
        if (adHelper != null) {

            // The ad is skipped when no helper is set, and finish() below runs either way, so the
            // activity always closes.
            adHelper.show(this);
        }
        // Fecha a activity
        finish();
    }

    /**
     * Handles the three prayer buttons, told apart by view id; any other id does nothing.
     */
    public void onButton(View v) {
        if (v.getId() == R.id.btn_prayer_minus) {
            final float textSize = ((TextView) findViewById(R.id.TextViewOracao)).getTextSize();
            // Each tap scales the current pixel size by 0.95, so 40 px becomes 38 px.
            final float novotamanho = 0.95f * textSize;
            // Together the two branches accept any new size above 10 px, so shrinking stops once a
            // step would reach 10 px or less; 10.5 px would give 9.975 px and is left as it is.
            if ((novotamanho < 80.0f && novotamanho > 10.0f) || novotamanho >= 80.0f) {
                ((TextView) findViewById(R.id.TextViewOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, novotamanho);
            }
        } else if (v.getId() == R.id.btn_prayer_plus) {
            final float textSize = ((TextView) findViewById(R.id.TextViewOracao)).getTextSize();
            // Growing uses a 10% step, so 40 px becomes 44 px.
            final float novotamanho = 1.10f * textSize;
            // Together the two branches accept any new size below 80 px; from 75 px the step would
            // give 82.5 px, so the size stays at 75 px.
            if ((novotamanho < 80.0f && novotamanho > 10.0f) || novotamanho <= 10.0f) {
                ((TextView) findViewById(R.id.TextViewOracao)).setTextSize(TypedValue.COMPLEX_UNIT_PX, novotamanho);
            }
        } else if (v.getId() == R.id.btn_prayer_changetheme) {
            // The scheme is kept only in darkMode, so each tap flips it and recolors the
            // background, the button icon and the text in one go.
            if (darkMode == 1) {
                findViewById(R.id.contentprayer).setBackgroundColor(this.getResources().getColor(R.color.white_back));
                ((ImageButton) findViewById(R.id.btn_prayer_changetheme)).setImageDrawable(this.getResources().getDrawable(R.drawable.ic_novo));
                ((TextView) findViewById(R.id.TextViewOracao)).setTextColor(this.getResources().getColor(R.color.preto_text));
                darkMode = 0;
            } else {
                findViewById(R.id.contentprayer).setBackgroundColor(this.getResources().getColor(R.color.backcline));
                ((ImageButton) findViewById(R.id.btn_prayer_changetheme)).setImageDrawable(this.getResources().getDrawable(R.drawable.ic_luz));
                ((TextView) findViewById(R.id.TextViewOracao)).setTextColor(this.getResources().getColor(R.color.branco_text));
                darkMode = 1;
            }
        }
    }



    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letterprayer);

        ((TextView) findViewById(R.id.TextViewOracaoTitulo)).setText(this.getIntent().getStringExtra("oracao"));
        final TextView oracaoTextView = (TextView) findViewById(R.id.TextViewOracao);
        final int valorFrame = this.getIntent().getIntExtra("frame", 0);
        // Picks the raw resource by frame: below 3 the name is ind plus the frame number, and
        // frames 3 to 6 use cap, vep, life and prayer plus the number extra, so frame 3 with
        // number "12" looks up cap12; any other frame, or a name getIdentifier cannot find, gives
        // id 0.
        final int rawId = (valorFrame < 3) ? this.getResources().getIdentifier("ind" + this.getIntent().getIntExtra("frame", 0), "raw", this.getPackageName()) : (valorFrame == 3) ? this.getResources().getIdentifier("cap" + this.getIntent().getStringExtra("number"), "raw", this.getPackageName()) : (valorFrame == 4) ? this.getResources().getIdentifier("vep" + this.getIntent().getStringExtra("number"), "raw", this.getPackageName()) : (valorFrame == 5) ? this.getResources().getIdentifier("life" + this.getIntent().getStringExtra("number"), "raw", this.getPackageName()) : (valorFrame == 6) ? this.getResources().getIdentifier("prayer" + this.getIntent().getStringExtra("number"), "raw", this.getPackageName()) : 0;
        Log.e("prayer", "prayer" + this.getIntent().getStringExtra("number"));
        String str = "";
        // With id 0 or a failing read, the exception is swallowed by the empty catch and the text
        // keeps whatever was read so far, possibly nothing.
        try (final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(rawId)))) {
            int i = 0;
            while (true) {
                final String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Every line gets its own newline, so the text always ends with one.
                str = str + readLine + "\n";
                // After the tenth line the view is filled early with those ten lines; the setText
                // after the loop then replaces them with the whole text.
                if (++i == 10) {
                    oracaoTextView.setText(str);
                }
            }
        } catch (Exception ex) {
        }
        oracaoTextView.setText(str);
        // The support dialog is prepared whatever the ad preferences are.
        this.setupDialog();

        bannerContainer = findViewById(R.id.bannerAdmob);

        final SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Both flags default to true when missing, so with no saved preferences the ad path runs;
        // a stored false in either one skips it.
        final boolean ads_removed = sharedPreferences.getBoolean("ads_removed", true);
        final boolean banner_admob = sharedPreferences.getBoolean("banner_admob", true);

        if (ads_removed && banner_admob) {

            Log.e("HolyRosaryVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            MobileAds.initialize(this, new InitListener(1));

            // Ads are only requested once the consent information allows it
            consentInfo = ConsentManager.getInstance(getApplicationContext());
            // The consent answer comes back later through the listener with code 29, while the
            // check below only uses the state known now.
            consentInfo.requestConsentInfoUpdate(this, new ConsentUpdateListener(this, 29));

            if (consentInfo.consentInformation.canRequestAds()) {
                requestAds();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.action_menu, menu);
        // consentInfo is set only on the ad path, so with ads off the consent item stays hidden.
        menu.findItem(R.id.menu_ads_consent).setVisible(consentInfo != null && consentInfo.isPrivacyOptionsRequired());

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored on the view that shares the menu item's id.
        View view = findViewById(item.getItemId()); // SAME ID AS MENU ID
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 1));

        return super.onOptionsItemSelected(item);
    }

    public final void requestAds() {
        if (this.adsRequested.getAndSet(true)) {

            // Ads already requested, return
            return;
        }

        // Registers the listed id as a test device before the SDK work starts.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Ad loading runs on its own thread in AdsInitTask, given this activity and code 0.
        Thread adInitTask = new Thread(new AdsInitTask(this, 0));
        adInitTask.start();
    }

    /**
     * Inflates the support layout without a parent and wires its two images to DialogClickListener
     * with codes 0 and 1; it only stores the result in dialogBuilder and shows nothing.
     */
    public final void setupDialog() {
        LayoutInflater inflater = (LayoutInflater) LetterCatechismVision.this
                .getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.dialog_support, null, false);
        dialogBuilder = new AlertDialog.Builder(this);



        View zendotasImageView = dialogView.findViewById(R.id.img_support_zen_dotas);
        zendotasImageView.setOnClickListener(new DialogClickListener(this, 0));

        View checkoutImageView = dialogView.findViewById(R.id.img_support);
        checkoutImageView.setOnClickListener(new DialogClickListener(this, 1));

        dialogBuilder.setView(dialogView);

    }

}
