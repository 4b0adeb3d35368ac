package localization

import java.util.Locale

/**
 * The app's language (login pages, environment defaults); French unless the app is the English one.
 * locale is the one its strings and locale spans use.
 */
enum class Language(val locale: Locale) {
    FRENCH(Locale.CANADA_FRENCH),
    ENGLISH(Locale.CANADA),
}
