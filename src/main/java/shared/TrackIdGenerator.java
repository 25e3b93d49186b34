package shared;

public class TrackIdGenerator {
    /**
     * -1 means no id yet; getFormatId then gives "-1".
     */
    private int trackId = -1;

    /** Moves to the next id, 0 first. */
    public void generateNewId() {
        trackId++;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getFormatId() {
        return Integer.toString(trackId);
    }
}
