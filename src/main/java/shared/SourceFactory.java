/*
 * Supplies an o0_2 through createSource.
 */
package shared;

import com.google.android.gms.internal.ads.o0_2;

public interface SourceFactory {
    o0_2 createSource();
}
