/*
 * A RecyclerView adapter that lists titles and lets the user open or share them. scanContent,
 * fixed at construction, picks the card layout, the row icon and what a tap does. listData keeps
 * the full list passed in, while list holds what is shown; filterData swaps list for a filtered
 * copy and binding reads from it. String rows open LetterCatechismVision with extras describing
 * the item. When the banner_admob preference is set, every other tap goes through the host
 * activity's showInterstitial instead.
 */
package app.elradex.catecismobr.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.controller.graphics.ImageIconBitmap;
import app.elradex.catecismobr.data.model.Book;
import app.elradex.catecismobr.vision.view.LetterCatechismVision;
import app.elradex.catecismobr.view.vision.MenuHymnalView;

import java.util.ArrayList;
import java.util.List;

/**
 * scanContent decides what each item is. Value 16 binds Book items with a share button, and every
 * other value binds plain String titles. Value 2 also selects the two-line cardview_duplo layout.
 */
public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned only when banner_admob was true at construction. In that case the context passed in
     * must be a MenuHymnalView, or the cast fails.
     */
    MenuHymnalView activity;
    /**
     * Both fields start as the same list reference. filterData reassigns list only, so listData
     * always keeps the full set.
     */
    List<Object> list;
    private List<Object> listData;
    Context mContext;
    /**
     * Also sent on as the "frame" extra and as the last argument of showInterstitial.
     */
    private int scanContent;
    private final int DEFAULT_VIEW_TYPE = 1;
    public static final String PREFS_NAME = "Preferences";
    /**
     * Static, so each new adapter overwrites the value for all instances.
     */
    private static boolean statusBanner;
    /**
     * One tap counter per adapter, shared by all rows. It drives the alternation below.
     */
    private int conta=0;
    private static String VIDEO_URL = "https://www.youtube.com/watch?v";
    public static final String urlMsg = "#Meu_Celular_e_pra_Evangelizar";

    /**
     * Reads banner_admob from the Preferences file, the same flag the click handler reads again at
     * tap time.
     */
    public ListBaseAdapter(final Context context, List<Object> list, int scanContent) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.getBoolean("privacy", false);
        statusBanner = settings.getBoolean("banner_admob", false);
        if (statusBanner) {
            activity = (MenuHymnalView) context;
        }
        this.list= list;
        this.listData = list;
        mContext = context;
        this.scanContent = scanContent;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView text ;
        public ImageView img;
        public TextView assunt;
        public TextView cap;
        public ImageButton btn;

        public ViewHolder(View v) {
            super(v);
            this.text = (TextView) v.findViewById(R.id.txtItem);
            this.cap = (TextView) v.findViewById(R.id.txtCap);
            this.img = (ImageView) v.findViewById(R.id.imgIcon);
            this.cardView = (CardView) v.findViewById(R.id.card_view);
            this.btn = (ImageButton) v.findViewById(R.id.btnshared);
            // txtAssunt exists only in the cardview_duplo layout, so assunt is looked up for
            // scanContent 2 and stays null otherwise.
            if (scanContent == 2) {
                this.assunt = (TextView) v.findViewById(R.id.txtAssunt);
            }
        }
    }

    /**
     * Reuses the bitmap a BitmapDrawable already holds. Otherwise it draws the drawable into a new
     * ARGB_8888 bitmap of its intrinsic size. When either dimension is not positive, as for a
     * drawable with no intrinsic size (-1), it uses a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        final Bitmap bitmap = drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 ?
                android.graphics.Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) :
                Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // Both branches give the card the same 5.0 elevation and radius. Only the inflated layout
        // changes.
        if (scanContent == 2) {
            view = inflater.inflate(R.layout.cardview_duplo, parent, false);
            CardView cardview = (CardView)view.findViewById(R.id.card_view);
            cardview.setMaxCardElevation(5.0f);
            cardview.setRadius(5.0f);
        } else {
            view = inflater.inflate(R.layout.cardview_line, parent, false);
            CardView cardview = (CardView)view.findViewById(R.id.card_view);
            cardview.setMaxCardElevation(5.0f);
            cardview.setRadius(5.0f);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        ViewHolder vh1 = (ViewHolder) holder;
        int fr = R.drawable.ic_prayer;
        // For scanContent 16 the shared text is the book field, and the no_mensage placeholder
        // item is never shared.
        if (scanContent == 16) {
            final Book book = (Book) list.get(position);
            fr = R.drawable.ic_msg;
            vh1.text.setText(book.getBook());
            vh1.img.setImageBitmap(iconBitmap(fr));
            vh1.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mContext.getResources().getString(R.string.no_mensage).equals(book.getBook())) {
                        setShared(book.getBook());
                    }
                }
            });
        } else {
            final String book = (String) list.get(position);
            // The text is picked by the item's place in the full list, so a filtered list opens
            // the same text.
            final int number = listData.indexOf(book);
            vh1.text.setText(book);
            // Rows get ic_congrecao for 3 and 6, ic_misterio for 4, ic_oravida for 5, and
            // ic_prayer for any other value, including 2.
            if (3 == scanContent) {
                fr = R.drawable.ic_congrecao;
            } else if (4 == scanContent) {
                fr = R.drawable.ic_misterio;
            } else if (5 == scanContent) {
                fr = R.drawable.ic_oravida;
            } else if (6 == scanContent) {
                fr = R.drawable.ic_congrecao;
            }
            // String rows show only the title, so the chapter line is hidden.
            vh1.cap.setVisibility(View.GONE);
            vh1.img.setImageBitmap(iconBitmap(fr));
            vh1.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is read again at tap time rather than taken from
                    // statusBanner.
                    if (mContext.getSharedPreferences(PREFS_NAME, 0).getBoolean("banner_admob", false)) {
                        // conta is incremented before isOnline is checked, so offline taps still
                        // advance it. Taps 1, 3, 5 (conta 0, 2, 4) show the interstitial when
                        // online, while taps 2, 4 open the text directly.
                        if ((conta++ % 2) == 0 && isOnline()) {
                            activity.showInterstitial(String.valueOf(number), book, "no", scanContent);
                        } else {
                            // These extras carry the same values passed to showInterstitial: the
                            // full-list position as a string, the title, "no" and scanContent.
                            Intent intent = new Intent(mContext, LetterCatechismVision.class);
                            intent.putExtra("number", String.valueOf(number));
                            intent.putExtra("oracao", book);
                            intent.putExtra("chord", "no");
                            intent.putExtra("frame", scanContent);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, LetterCatechismVision.class);
                        intent.putExtra("number", String.valueOf(number));
                        intent.putExtra("oracao", book);
                        intent.putExtra("chord", "no");
                        intent.putExtra("frame", scanContent);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    private String formatNumbers(String pNumber) {
        String number = pNumber;
        if (number.trim().equals("")) {
            number = "";
        } else {
            if(Integer.parseInt(number) < 10) {
                number = "00"+pNumber;
            } else if(Integer.parseInt(number) < 100) {
                number = "0"+pNumber;
            }
        }
        return number;
    }

    /**
     * Appends a newline, the app name and the same hashtag held in urlMsg, then lets the user pick
     * the target app in a chooser.
     */
    public void setShared(String text) {
        text = text + "\n" + mContext.getString(R.string.app_name) +
                "\n" + "#Meu_Celular_e_pra_Evangelizar";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(intent, "Compartilhar"));
    }

    /**
     * True only when there is an active network and it reports both available and connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //check if connected to a network
        if (netInfo == null || !cm.getActiveNetworkInfo().isAvailable()
                || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds each row icon from a drawable resource id through ImageIconBitmap, with 0 as the
     * third argument.
     */
    public Bitmap iconBitmap(int idIcon) {
        return ImageIconBitmap.createSelectedBitmap(mContext.getResources(), idIcon, 0);
    }

   /**
    * Matching is a case-insensitive substring test on the book field for Book items and on the
    * string itself otherwise. An empty query makes list the full listData again. Otherwise a new
    * list is built in listData order, e.g. "ave" keeps "Ave Maria" and drops "Credo".
    */
   public void filterData(String query) {

        query = query.toLowerCase();
        list= new ArrayList<Object>();
        if (query.isEmpty()) {
            list = listData;
        } else {
            for (Object item : listData) {
                String text = item instanceof Book ? ((Book) item).getBook() : (String) item;
                if (text.toLowerCase().contains(query)) {
                    list.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every row has the same view type. The layout is chosen by scanContent in onCreateViewHolder,
     * not by view type.
     */
    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }
}
