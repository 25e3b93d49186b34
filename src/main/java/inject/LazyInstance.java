package inject;

/** Asks its provider once, on the first get, and returns that same object ever after. */
public class LazyInstance implements InstanceProvider {
    private final InstanceProvider provider;
    private Object instance;

    public LazyInstance(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        // A null result is not kept, so the provider is asked again next time.
        if (instance == null) {
            instance = provider.get();
        }
        return instance;
    }
}
