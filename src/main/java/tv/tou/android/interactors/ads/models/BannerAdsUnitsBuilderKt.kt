/*
 * Helpers that turn a label into an ad unit segment: lowercase, accents stripped after NFKD
 * decomposition, and spaces turned into hyphens.
 */
@file:JvmName("BannerAdsUnitsBuilderKt")

package tv.tou.android.interactors.ads.models

import java.text.Normalizer

/**
 * For example "Catégorie Jeunesse" becomes "categorie-jeunesse".
 */
fun String.sanitize(): String =
    this.lowercase().normalize().replace(combiningDiacriticalMarks, "").replace(" ", "-")

fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFKD)

val combiningDiacriticalMarks = "\\p{InCombiningDiacriticalMarks}+".toRegex()
