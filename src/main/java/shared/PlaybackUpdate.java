/*
 * Marker interface with no methods, handed to PlaybackListener.
 */
package shared;

public interface PlaybackUpdate {
}
