/*
 * Parcels each language by writing its enum name as a string and reading it back with valueOf, so
 * writer and reader must share the same constant names.
 */
package com.syvetro.fx.player.media.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Language of the media content.
 */
enum class ContentLanguage : Parcelable {
    FRENCH,
    ENGLISH,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ContentLanguage> {
        override fun createFromParcel(parcel: Parcel): ContentLanguage {
            // A null string fails at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
