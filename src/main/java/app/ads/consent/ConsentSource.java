/*
 * Read-only contract for one consent entry: enabled state, id, timing, version, type and signals.
 */
package app.ads.consent;

public interface ConsentSource {

    boolean isEnabled();

    String getId();

    long getTimestamp();

    long getDuration();

    byte getVersion();

    SignalType getType();

    ConsentSignals getSignals();
}
