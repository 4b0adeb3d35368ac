/*
 * Holds a text break iterator spanning the whole given text for one locale.
 */
package app.text4

import java.util.Locale

class TextBreaker(locale: Locale, text: CharSequence) {
    private val breaker = TextBreakIterator(text, 0, text.length, locale)
}
