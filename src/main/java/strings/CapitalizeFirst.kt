package strings

import java.util.Locale

/** The text with its first letter raised to title case in [locale] ("lundi 3 mars" -> "Lundi 3 mars"). */
fun String.capitalizeFirst(locale: Locale): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
