package app.style

import android.content.Context
import app.attributes.StyledAttributes

/** Internal base of everything that can be used as a style source. */
interface StyleSource {

    /**
     * Tells whether this source can be used; ResourceStyle always reports true.
     */
    @Suppress("unused")
    fun isAvailable(): Boolean

    /** Obtains the styled attributes.
     *
     * @param attrs the desired attributes.
     * @return the styled attributes.
     */
    fun obtain(context: Context, attrs: IntArray): StyledAttributes
}
