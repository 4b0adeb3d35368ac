/*
 * Base for operations applied to an affected value, printed as simple class name and hex address.
 */
package app.dispatch2

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

abstract class AbstractOperation {
    abstract fun perform(affected: Any?): Any?

    override fun toString(): String = "$classSimpleName@$hexAddress"
}
