/*
 * Marker interface with no methods.
 */
package shared;

public interface PlayerHandle {
}
