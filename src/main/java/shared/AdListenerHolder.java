package shared;

/**
 * The listener is kept as a plain Object, and its users cast it.
 */
public class AdListenerHolder {
    public final Object listener;

    public AdListenerHolder(Object listener) {
        this.listener = listener;
    }
}
