/*
 * Supplier of Object that also declares getObject, so implementers must provide both methods.
 */
package util;

public interface ObjectSupplier extends Supplier<Object> {

    Object getObject();

}
