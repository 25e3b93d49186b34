/*
 * Receives an event with a millisecond elapsed-realtime timestamp.
 */
package shared;

public interface TimedEventListener {
    void onTimedEvent(Object event, long elapsedRealtimeMs);
}
