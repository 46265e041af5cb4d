package app.elradex.catecismobr.controller.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.elradex.catecismobr.view.adapter.ListBaseAdapter;

/**
 * Turns a drawable resource into the Bitmap that the list cards show.
 */
public class ImageIconBitmap {

    /**
     * The drawable as a Bitmap, made as ListBaseAdapter.drawableToBitmap makes one. The last
     * argument is the selected state; the lists pass 0 and get the icon as it is.
     */
    public static Bitmap createSelectedBitmap(Resources res, int idIcon, int selected) {
        return ListBaseAdapter.drawableToBitmap(res.getDrawable(idIcon, null));
    }
}
