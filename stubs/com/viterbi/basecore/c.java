// Stand-in for the maker's ad SDK (com.viterbi.basecore): it shows no ad and calls each callback straight away.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class c {
    private static final c INSTANCE = new c();

    /** Called once the channel's ad switches are known. */
    public interface i {
        void a();
    }

    /** Called once the splash ad has closed. */
    public interface h {
        void a();
    }

    public static c d() {
        return INSTANCE;
    }

    /** Whether a splash ad is on screen and takes the touches: never, here. */
    public boolean s() {
        return false;
    }

    /** Loads the channel's ad switches. */
    public void e(Activity activity, String channel, i callback) {
        callback.a();
    }

    /** Shows the splash ad in the container. */
    public void q(Activity activity, ViewGroup container, h callback) {
        callback.a();
    }

    /** Shows a banner ad in the container: none, here. */
    public void l(Activity activity, ViewGroup container) {
    }

    /** Shows an interstitial ad: none, here. */
    public void k(Activity activity) {
    }
}
