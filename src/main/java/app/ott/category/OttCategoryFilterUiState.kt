/*
 * Carries one category filter's title, URL, selection and scroll flag and parcels them by hand, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package app.ott.category

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines a single filter UI state.
 */
data class OttCategoryFilterUiState(
    val title: String? = null,
    val url: String? = null,
    var isSelected: Boolean? = null,
    val scrollToFilter: Boolean = false
)
    : Parcelable {

    class CategoryFilterUiStateCreator : Parcelable.Creator<OttCategoryFilterUiState> {
        override fun createFromParcel(parcel: Parcel): OttCategoryFilterUiState = OttCategoryFilterUiState(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<OttCategoryFilterUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(url)
        // Null is written as a single 0; otherwise 1 precedes the value, so true gives 1,1 and
        // false gives 1,0, which createFromParcel reads back.
        writeInt(when (isSelected) { null -> 0 else -> { writeInt(1); isSelected!!.let { if (it) 1 else 0 } } })
        writeInt(if (scrollToFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OttCategoryFilterUiState> = CategoryFilterUiStateCreator()
    }
}
