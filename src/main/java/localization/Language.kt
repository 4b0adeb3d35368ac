package localization

/**
 * The app's language (the login configuration and the environments default to French).
 */
enum class Language { FRENCH }
