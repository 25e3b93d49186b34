/*
 * Wraps a provider in a new LazyInstance, which caches its first result.
 */
package inject;

public class Providers {
    public static LazyInstance lazy(InstanceProvider provider) {
        return new LazyInstance(provider);
    }
}
