/*
 * A function from one untyped object to another.
 */
package shared;

public interface DatabaseFunction {
    Object apply(Object obj);
}
