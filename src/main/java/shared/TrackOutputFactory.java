/*
 * Returns an fy for a given track id and type.
 */
package shared;

import com.google.android.gms.internal.ads.fy;

public interface TrackOutputFactory {
    fy track(int id, int type);
}
