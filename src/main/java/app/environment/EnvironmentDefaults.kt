/*
 * Supplies a fixed brand id and the French language from a singleton whose instance property
 * returns the object itself.
 */
package app.environment

import branding.Brand
import localization.Language

object EnvironmentDefaults {
    val instance: EnvironmentDefaults get() = this

    private val brandId = Brand.TouTv.value
    private val language = Language.FRENCH

    fun getBrandId() = brandId
    fun getLanguage() = language
}
