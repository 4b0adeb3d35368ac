/*
 * Holds the category header's logo, title, sponsors, messages, description and image and parcels
 * them by hand. writeToParcel and createFromParcel must handle the fields in the same order, and
 * logoImageSize and messages are each preceded by a presence flag. getEmpty hands out one shared
 * all-null instance.
 */
package app.ott.category

import android.os.Parcel
import android.os.Parcelable
import app.content.model.ImageSize
import app.content.model.Message
import app.content.model.SponsorGroup

/**
 * UiState for title and sponsor information.
 */
data class OttCategoryTitleSponsorUiState(
    val logo: String?,
    val logoImageSize: ImageSize?,
    val title: String?,
    val sponsors: SponsorGroup?,
    val messages: List<Message>?,
    val description: String?,
    val image: String?
)
    : Parcelable {
    /**
     * A null sponsor group counts as zero primary program sponsors, so both checks are false then.
     */
    fun hasMultipleSponsors() = (sponsors?.primProgramSponsor ?: emptyList()).count() > 1
    fun hasSingleSponsor() = (sponsors?.primProgramSponsor ?: emptyList()).count() == 1

    class TitleSponsorUiStateCreator : Parcelable.Creator<OttCategoryTitleSponsorUiState> {
        /**
         * Reads fields in writeToParcel's order; a 0 flag restores logoImageSize or messages as
         * null without reading further for that field.
         */
        override fun createFromParcel(parcel: Parcel): OttCategoryTitleSponsorUiState = OttCategoryTitleSponsorUiState(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ImageSize.valueOf(parcel.readString()),
            parcel.readString(),
            parcel.readParcelable(OttCategoryTitleSponsorUiState::class.java.classLoader),
            if (parcel.readInt() == 0) null else ArrayList<Message>().apply {
                // The count follows the presence flag, so an empty list (flag 1, count 0) comes
                // back empty rather than null.
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readParcelable(OttCategoryTitleSponsorUiState::class.java.classLoader))
                }
            },
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<OttCategoryTitleSponsorUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(logo)
        // The enum travels as its name and is rebuilt with ImageSize.valueOf on read.
        when (logoImageSize) { null -> writeInt(0); else -> { writeInt(1);  writeString(logoImageSize.name) } }
        writeString(title)
        writeParcelable(sponsors, flags)
        // Two messages are written as 1, 2, then both parcelables in list order.
        when (messages) { null -> writeInt(0); else -> { writeInt(1); writeInt(messages.count()); messages.forEach { writeParcelable(it, flags) } } }
        writeString(description)
        writeString(image)
    }

    companion object {
        private val EMPTY = OttCategoryTitleSponsorUiState(
            logo = null,
            logoImageSize = null,
            title = null,
            sponsors = null,
            messages = null,
            description = null,
            image = null
        )
        @JvmField
        val CREATOR: Parcelable.Creator<OttCategoryTitleSponsorUiState> = TitleSponsorUiStateCreator()

        /**
         * Returns the same EMPTY instance on every call.
         */
        fun getEmpty() = app.ott.category.OttCategoryTitleSponsorUiState.Companion.EMPTY

    }
}
