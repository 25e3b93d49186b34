/*
 * Iterable view of text. Each iterator call asks holder.iterate afresh, and nothing is cached
 * here.
 */
package shared;

import app.ads.consent.TaskHolder;

import java.util.Iterator;

public class SplitIterable implements Iterable<String> {
    private final TaskHolder holder;
    private final CharSequence text;

    public SplitIterable(TaskHolder holder, CharSequence text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return holder.iterate(text);
    }
}
