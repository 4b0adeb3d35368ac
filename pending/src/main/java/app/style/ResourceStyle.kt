/*
 * Exposes a style resource id as a StyleSource: obtain resolves the requested attributes against
 * that style through the given context and wraps the resulting TypedArray in
 * TypedArrayStyledAttributes. Equality and hashing use the resource id and the optional name
 * together.
 */
package app.style

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import app.attributes.StyledAttributes
import app.attributes.TypedArrayStyledAttributes

@Suppress("unused")
class ResourceStyle(private val styleRes: Int, private var name: String? = null) : StyleSource {
    private val isValid: Boolean = true

    private val available: Boolean = true

    override fun isAvailable(): Boolean = available

    @SuppressLint("Recycle")
    override fun obtain(context: Context, attrs: IntArray): StyledAttributes {
        // The array is not recycled here; it is returned inside the wrapper instead.
        val array: TypedArray = context.obtainStyledAttributes(styleRes, attrs)
        return TypedArrayStyledAttributes(context, array)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceStyle) return false

        if (styleRes != other.styleRes) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = styleRes.hashCode()
        // A null name adds 0, so two instances with the same id and null names get equal hashes,
        // matching equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ResourceStyle(styleRes=$styleRes, name=$name)"
}
