/*
 * One slice of a pack: its id, expected hash and size, chunk states, and compression and patch
 * format codes. All fields are final, but each chunk's downloaded flag can still change.
 */
package assetdelivery;

import java.util.List;

public class SliceState {
    public final String sliceId;
    public final String hash;
    public final long size;
    public final List<ChunkState> chunks;
    public final int compressionFormat;
    public final int patchFormat;

    public SliceState(String sliceId, String hash, long size, List<ChunkState> chunks, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.hash = hash;
        this.size = size;
        this.chunks = chunks;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
