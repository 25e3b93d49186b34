/*
 * Empty type; the tests compare its instances only by identity.
 */
package shared;

public class EventTime {
}
