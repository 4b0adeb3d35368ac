package localization

/** The app's language (login pages, environment defaults); French unless the app is the English one. */
enum class Language {
    FRENCH,
    ENGLISH,
}
