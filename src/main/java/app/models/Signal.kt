/*
 * Start, Stop and Pause signals as parcelable singletons.
 */
package app.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Signal: Parcelable {
    @Parcelize
    object Start: Signal()

    @Parcelize
    object Stop: Signal()

    @Parcelize
    object Pause: Signal()
}
