package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the Mobile Ads SDK has finished initialising.
 */
public class InitListener implements OnInitializationCompleteListener {
    private final int which;

    public InitListener(int which) {
        this.which = which;
    }

    @Override
    public void onInitializationComplete() {
        Log.d("InitListener", "Mobile Ads initialised (" + which + ")");
    }
}
