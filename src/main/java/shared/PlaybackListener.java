/*
 * Receives PlaybackUpdate objects through onPlaybackUpdate.
 */
package shared;

public interface PlaybackListener {
    void onPlaybackUpdate(PlaybackUpdate update);
}
