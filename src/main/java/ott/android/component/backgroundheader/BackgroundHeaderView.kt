/*
 * An image view that loads a header image through Glide and moves vertically as a ScrollView or
 * RecyclerView scrolls. Setting imageUrl to null hides the view. A non-null URL starts a load
 * sized to the view's width, and the load result decides whether the view is shown or hidden. The
 * vertical offset and the width are saved with the instance state. On restore, the saved width is
 * kept in cachedWidth and used for later loads, because the view may not be laid out yet and its
 * live width may still be 0.
 */
package ott.android.component.backgroundheader

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.image.NetworkImageListener
import com.bumptech.glide.Priority
import device.ImageUrlResizer

class BackgroundHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Set only in onRestoreInstanceState and never cleared afterwards, so every later load uses
     * the restored width instead of the live width.
     */
    private var cachedWidth: Int? = null

    var imageUrl: String? = null
        set(value) {
            field = value
            // Null hides the view and starts no load.
            if (value == null) {
                visibility = View.GONE
            } else {
                // Prefers the restored width, so a restored 1080 is used even while the view is
                // still 0 wide before layout.
                val width = cachedWidth ?: width
                // After the load, the Boolean given to VisibilityCallback through
                // NetworkImageListener decides whether the view is shown.
                Glide.with(this)
                    .load(ImageUrlResizer.applyResize(value, width))
                    .listener(NetworkImageListener(context, VisibilityCallback()))
                    .priority(Priority.IMMEDIATE)
                    .into(this)
            }
        }


    init {
        // With the default identity matrix, the image is drawn at its own size from the top-left
        // corner and is not scaled to fit the view.
        scaleType = ImageView.ScaleType.MATRIX
        // Accessibility services skip this image.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Maps the listener's Boolean to visibility: true shows the view, and false hides it with
     * GONE.
     */
    private inner class VisibilityCallback : Function1<Boolean, Unit> {
        override fun invoke(restCalled: Boolean) {
            visibility = if (restCalled) View.VISIBLE else View.GONE
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState is passed to super unchanged.
        val bgState = state as? SavedState
        super.onRestoreInstanceState(
            bgState?.superSavedState ?: state
        )
        // Without a SavedState, the offset resets to 0.
        translationY = bgState?.translationY ?: 0f
        // If the saved width is null or there is no SavedState, the live width is used, and it may
        // be 0 here.
        cachedWidth = bgState?.imageWidth ?: this.width
    }

    /**
     * The width is saved as it is at save time, even if it is 0.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState(), translationY, width)

    /**
     * ScrollView reports an absolute position, so the offset is set directly; this call replaces
     * any scroll listener already on the container.
     */
    fun setScrollableTo(container: ScrollView) {
        container.setOnScrollChangeListener(::syncTranslationWithScroll)
    }

    /**
     * RecyclerView gives only per-scroll deltas, so the offset is built up from each dy; the
     * listener is added alongside any existing ones.
     */
    fun setScrollableTo(container: RecyclerView) {
        container.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset accumulates against dy and never rises above 0. For example, -10 with
                // dy -4 gives -6, and -6 with dy -15 gives 0.
                translationY = (translationY - dy).coerceAtMost(0f)
            }
        })
    }

    private fun syncTranslationWithScroll(
        v: View, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Moves the view up by exactly the scroll distance, so scrollY 120 gives translationY
        // -120.
        translationY = -scrollY.toFloat()
    }

    class SavedState(
        val superSavedState: Parcelable?,
        val translationY: Float,
        val imageWidth: Int?
    ) : View.BaseSavedState(
        superSavedState
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel: super state, then the
         * offset, then the width flag and value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superSavedState, flags)
            parcel.writeFloat(translationY)
            // The nullable width is stored behind a presence flag.
            if (imageWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(imageWidth)
            }
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // The arguments are evaluated in order, which mirrors writeToParcel; a flag of 0
                // restores a null width without reading a further int.
                return SavedState(
                    parcel.readParcelable(
                        SavedState::class.java.classLoader
                    ),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
