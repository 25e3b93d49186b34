/*
 * Holds the wb listener given at construction.
 */
package shared;

import com.google.android.gms.internal.ads.wb;

public class NativeAdForwarder {
    public final wb listener;

    public NativeAdForwarder(wb listener) {
        this.listener = listener;
    }
}
