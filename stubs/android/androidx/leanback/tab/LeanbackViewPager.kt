// Stand-in for androidx.leanback.tab.LeanbackViewPager (leanback-tab is not served): a ViewPager whose
// own key handling (page changes on d-pad left/right) can be switched off.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager

open class LeanbackViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var keyEventsEnabled = true

    fun setKeyEventsEnabled(enabled: Boolean) {
        keyEventsEnabled = enabled
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean = keyEventsEnabled && super.executeKeyEvent(event)
}
