/*
 * Supplier of Object that also exposes another supplier through getDelegate.
 */
package util;

public interface WildcardSupplier extends Supplier<Object> {

    Supplier<?> getDelegate();

}
