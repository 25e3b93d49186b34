/*
 * Callback receiving one untyped object through zzb.
 */
package shared;

public interface ObjectConsumer {
    void zzb(Object obj);
}
