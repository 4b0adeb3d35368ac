/*
 * Four parcelable singleton modes: Off, On, Auto and Manual.
 */
package app.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Toggle: Parcelable {
    @Parcelize
    object Off: Toggle()

    @Parcelize
    object On: Toggle()

    @Parcelize
    object Auto: Toggle()

    @Parcelize
    object Manual: Toggle()
}
