/*
 * A task with no arguments and an untyped result, as runInLock expects.
 */
package assetdelivery;

public interface ResultCallable {
    Object get();
}
