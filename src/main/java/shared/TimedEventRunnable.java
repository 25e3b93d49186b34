package shared;

import app.ads.consent.TaskHolder;

/** Gives the event and the time it was posted to the holder's listener (second). */
public class TimedEventRunnable implements Runnable {
    private final TaskHolder holder;
    private final Object event;
    private final long elapsedRealtimeMs;

    public TimedEventRunnable(TaskHolder holder, Object event, long elapsedRealtimeMs) {
        this.holder = holder;
        this.event = event;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }

    /**
     * Passes the stored post time, so a delay before running does not change it.
     */
    @Override
    public void run() {
        ((TimedEventListener) holder.second).onTimedEvent(event, elapsedRealtimeMs);
    }
}
