/*
 * Splits text with the pattern's matcher: each piece runs from the end of one match to the start
 * of the next, and the tail after the last match is always added. So n matches give n + 1 pieces,
 * and empty input gives one empty piece.
 */
package shared;

import app.ads.consent.TaskHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import text.SplitPattern;

/** The pieces between the pattern's matches, empty ones kept, trimmed of what the holder's filter matches. */
public class PatternSplitStrategy implements SplitStrategy {
    private final SplitPattern pattern;

    public PatternSplitStrategy(SplitPattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public Iterator<String> iterator(TaskHolder holder, CharSequence text) {
        CharFilter filter = (CharFilter) holder.first;
        List<String> pieces = new ArrayList<>();
        Matcher matcher = pattern.matcher(text);
        int start = 0;
        while (matcher.find()) {
            pieces.add(trim(filter, text, start, matcher.start()));
            start = matcher.end();
        }
        // The tail is added even when empty, so ";a;" gives "", "a", "".
        pieces.add(trim(filter, text, start, text.length()));
        return pieces.iterator();
    }

    private static String trim(CharFilter filter, CharSequence text, int start, int end) {
        while (start < end && filter.matches(text.charAt(start))) {
            start++;
        }
        // This loop stops at start, so a piece made only of filtered characters becomes empty
        // instead of crossing the first bound.
        while (end > start && filter.matches(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end).toString();
    }
}
