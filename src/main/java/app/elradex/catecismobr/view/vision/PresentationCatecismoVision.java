/*
 * Swaps the list fragment shown in R.id.container according to the button pressed. It routes a
 * tapped list item through an interstitial before starting LetterCatechismVision. onMenu is both
 * the buttons' click target and the first-launch default. showInterstitial loads a new ad on each
 * call and starts the text screen whether or not the ad loads.
 */
package app.elradex.catecismobr.view.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.view.fragment.CatechismFragment;
import app.elradex.catecismobr.view.fragment.ContactsPrayerFragment;
import app.elradex.catecismobr.vision.view.LetterCatechismVision;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Main screen: one button for each list it hosts (the four parts of the Catechism, the saved
 * messages and the contact form), the chosen one shown in the container.
 */
public class PresentationCatecismoVision extends AppCompatActivity implements MenuHymnalView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_view);
        // The first part shows until another list is chosen.
        if (savedInstanceState == null) {
            onMenu(findViewById(R.id.ic_congrecao));
        }
    }

    /**
     * The view must be a Button, since its text becomes the fragment's title. Ids other than the
     * five listed fall through to the contact form. Example: ic_misterio gives
     * CatechismFragment.newInstance(4, its text).
     */
    public void onMenu(View view) {
        Fragment fragment;
        String title = ((Button) view).getText().toString();
        if (view.getId() == R.id.ic_congrecao) {
            fragment = CatechismFragment.newInstance(3, title);
        } else if (view.getId() == R.id.ic_misterio) {
            fragment = CatechismFragment.newInstance(4, title);
        } else if (view.getId() == R.id.ic_oravida) {
            fragment = CatechismFragment.newInstance(5, title);
        } else if (view.getId() == R.id.ic_prayer) {
            fragment = CatechismFragment.newInstance(6, title);
        } else if (view.getId() == R.id.fabmsg) {
            fragment = CatechismFragment.newInstance(16, title);
        } else {
            fragment = new ContactsPrayerFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Shows an interstitial, then opens the text screen with the extras that ListBaseAdapter puts.
     */
    @Override
    public void showInterstitial(String number, String title, String chord, int frame) {
        // The Intent is built before loading, so the dismiss path and the failure path start the
        // same one.
        final Intent intent = new Intent(this, LetterCatechismVision.class);
        intent.putExtra("number", number);
        intent.putExtra("oracao", title);
        intent.putExtra("chord", chord);
        intent.putExtra("frame", frame);
        InterstitialAd.load(this, getString(R.string.interstitial_ID), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The text screen opens only after the ad is closed, not when it is shown.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                startActivity(intent);
                            }
                        });
                        ad.show(PresentationCatecismoVision.this);
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        // Without an ad, the text screen still opens, only without the wait.
                        startActivity(intent);
                    }
                });
    }
}
