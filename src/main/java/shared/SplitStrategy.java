/*
 * Turns text into an iterator of pieces, using the given holder.
 */
package shared;

import app.ads.consent.TaskHolder;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator<String> iterator(TaskHolder holder, CharSequence text);
}
