/*
 * Tests one character; DEFAULT matches no character at all.
 */
package shared;

public interface CharFilter {
    CharFilter DEFAULT = c -> false;

    boolean matches(char c);
}
