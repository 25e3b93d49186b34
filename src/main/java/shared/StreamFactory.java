/*
 * Supplies a g2_2 through createStream.
 */
package shared;

import com.google.android.gms.internal.ads.g2_2;

public interface StreamFactory {
    g2_2 createStream();
}
