/*
 * State of one asset pack: its name, version and tag, byte total and slices. Only status can
 * change after construction, and the slice list is kept as the reference passed in.
 */
package assetdelivery;

import java.util.List;

public class PackState {
    public final String packName;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceState> slices;
    public final String versionTag;

    public PackState(String packName, long version, int status, long totalBytes, List<SliceState> slices, String versionTag) {
        this.packName = packName;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
        this.versionTag = versionTag;
    }
}
