/*
 * Records whether one chunk of a slice is downloaded; the flag stays writable after construction.
 */
package assetdelivery;

public class ChunkState {
    public boolean downloaded;

    public ChunkState(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
