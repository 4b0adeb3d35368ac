/*
 * A parcelable status with a single Ready singleton.
 */
package app.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Status: Parcelable {
    @Parcelize
    object Ready: Status()
}
