package app.elradex.catecismobr.view.vision;

/**
 * The screen that hosts the lists: ListBaseAdapter hands it a tapped item when the banner flag is
 * on, so an interstitial shows before the text screen opens.
 */
public interface MenuHymnalView {
    void showInterstitial(String number, String title, String chord, int frame);
}
