/*
 * Reads a string field, returning "" when it holds null.
 */
package app.text2

import androidx.databinding.ObservableField

fun ObservableField<String>.valueOrEmpty(): String {
    return get() ?: ""
}
