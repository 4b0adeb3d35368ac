package app.text2

import localization.LocaleSettings
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.LocaleSpan
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * Replacement for getString but with locale defined in locale settings.
 */
fun Context.getLocalizedString(@StringRes resId: Int, vararg formatArgs: Any) =
    createConfigurationContext(
        Configuration().apply {
            // A fresh Configuration carries only the settings locale, so the string resolves in
            // that locale, not the device locale. The result is a SpannableString with a locale
            // span, not a plain String.
            setLocale(LocaleSettings.current().locale)
        }
    ).getString(resId, *formatArgs)
        .localizeString()

/**
 * getLocalizedString with one argument that may be null (formatted as "null", as getString does).
 */
fun Context.getLocalizedStringWithArgument(@StringRes resId: Int, argument: String?) =
    getLocalizedString(resId, argument.toString())

/**
 * Replacement for getStringArray but with locale defined in locale settings.
 */
fun Context.getLocalizedStringArray(@ArrayRes resId: Int) =
    createConfigurationContext(
        Configuration().apply {
            // Each array item is resolved in the settings locale and then gets its own locale
            // span.
            setLocale(LocaleSettings.current().locale)
        }
    ).resources.getStringArray(resId)
        .map { it.localizeString() }

/**
 * Opens (localized) url pointed to by resource with given id resId.
 */
fun Context.openUrlResource(@StringRes urlResId: Int) = openUrl(getLocalizedString(urlResId).toString())

/**
 * Opens url in browser if one is installed.
 */
fun Context.openUrl(url: String) {
    Uri.parse(url).let { intentUri ->
        Intent(Intent.ACTION_VIEW, intentUri).let { intent ->
            try {
                // With no app able to open the link, nothing happens and no error reaches the
                // caller.
                startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                // just ignore
            }
        }
    }
}

/**
 * Set the current locale language for the substring.
 */
fun SpannableStringBuilder.localizeSpannable() =
    SpannableString(this).apply {
        // The span covers the whole text. Inclusive ends mean text inserted at either edge also
        // gets the locale.
        LocaleSettings.current().locale.let { locale ->
            setSpan(LocaleSpan(locale), 0, length, SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

/**
 * Set the current locale language for the string.
 */
fun String.localizeString() =
    SpannableString(this).apply {
        LocaleSettings.current().locale.let { locale ->
            setSpan(LocaleSpan(locale), 0, length, SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
