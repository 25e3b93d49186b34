/*
 * Compiles the regex once at construction, so a bad regex throws there; each matcher call returns
 * a fresh Matcher over its input.
 */
package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplitPattern {
    private final Pattern pattern;

    public SplitPattern(String regex) {
        pattern = Pattern.compile(regex);
    }

    public Matcher matcher(CharSequence input) {
        return pattern.matcher(input);
    }
}
