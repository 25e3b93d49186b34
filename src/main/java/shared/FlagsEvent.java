/*
 * Callback taking one untyped object through zza.
 */
package shared;

public interface FlagsEvent {
    void zza(Object obj);
}
