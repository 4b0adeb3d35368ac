package localization

import app.environment.EnvironmentDefaults

/**
 * The language the localized strings use. It starts as the app's default language and takes the
 * language of each login configuration built (LoginApiServiceConfiguration calls validate).
 */
object LocaleSettings {
    @Volatile
    private var language: Language = EnvironmentDefaults.getLanguage()

    fun validate(language: Language) {
        this.language = language
    }

    fun current(): Language = language
}
