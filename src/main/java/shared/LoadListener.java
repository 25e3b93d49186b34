/*
 * Callback taking a single boolean through zza.
 */
package shared;

public interface LoadListener {
    void zza(boolean loaded);
}
