package com.syvetro.fx.cast.models

import java.util.Locale

/**
 * The language of the cast screens; locale is the one their strings and locale spans use.
 */
enum class Language(val locale: Locale) {
    FRENCH(Locale.CANADA_FRENCH),
    ENGLISH(Locale.CANADA),
}
