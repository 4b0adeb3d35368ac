/*
 * Holds one random 16-digit number per instance, fixed at construction and printed as plain digits
 * through the "0" pattern.
 */
package tv.tou.android.interactors.ads.models

import java.text.DecimalFormat

import kotlin.random.Random

class Correlator {
    private val value: Long = Random.nextLong(1000000000000000L, 9999999999999999L)

    override fun toString(): String =
        DecimalFormat("0").format(value)
}
