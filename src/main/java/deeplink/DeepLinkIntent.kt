/*
 * Carries an action string and a Uri through a Parcel, so the pair can be passed between Android
 * components.
 */
package deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DeepLinkIntent(
    private val action: String,
    val uri: Uri
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkIntent> {
        override fun createFromParcel(parcel: Parcel): DeepLinkIntent {
            // Reads the fields in the same order writeToParcel wrote them; a null action or Uri in
            // the parcel throws through !!.
            return DeepLinkIntent(
                parcel.readString()!!,
                parcel.readParcelable<Uri>(DeepLinkIntent::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DeepLinkIntent?> {
            return arrayOfNulls(size)
        }
    }
}
