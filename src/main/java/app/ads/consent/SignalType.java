/*
 * Kinds of consent signal; GDPR is the only constant.
 */
package app.ads.consent;

public enum SignalType {
    GDPR
}
