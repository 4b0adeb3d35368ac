/*
 * Generic source with no arguments that returns a value of type T from get.
 */
package util;

public interface Supplier<T> {

    T get();

}
