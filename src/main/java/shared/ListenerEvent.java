/*
 * Callback given an object together with the EventFlags that apply to it.
 */
package shared;

public interface ListenerEvent {
    void appendMappedItems(Object obj, EventFlags flags);
}
