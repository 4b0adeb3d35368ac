/*
 * A Material volume Slider that takes focus in both touch and non-touch modes, carries a fixed
 * content description, and is reported to accessibility services as not clickable.
 */
package tv.tou.android.video.ui.view.widgets

import com.google.android.material.slider.Slider
import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import tv.tou.android.video.PlayerStringResources

class OttVolumeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Slider(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        contentDescription = context.getString(PlayerStringResources.volumeContentDescription)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // info may be null, so both calls are guarded. Any other actions added by super stay in
        // place.
        info?.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        info?.isClickable = false
    }
}
