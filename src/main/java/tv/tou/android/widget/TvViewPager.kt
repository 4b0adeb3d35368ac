package tv.tou.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.tab.LeanbackViewPager

/** The TV pages' pager: leanback's pager under the tab row. */
open class TvViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LeanbackViewPager(context, attrs)
