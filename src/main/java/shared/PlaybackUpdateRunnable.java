/*
 * Defers one update to a listener. The holder's second value is cast to PlaybackListener only
 * inside run, so a wrong type there fails when the runnable runs, not when it is built.
 */
package shared;

import app.ads.consent.TaskHolder;

/** Gives the update to the holder's listener (second). */
public class PlaybackUpdateRunnable implements Runnable {
    private final TaskHolder holder;
    private final PlaybackUpdate update;

    public PlaybackUpdateRunnable(TaskHolder holder, PlaybackUpdate update) {
        this.holder = holder;
        this.update = update;
    }

    @Override
    public void run() {
        ((PlaybackListener) holder.second).onPlaybackUpdate(update);
    }
}
