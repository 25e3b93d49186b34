/*
 * An empty type with no fields or methods.
 */
package shared;

public class EventPayload {
}
