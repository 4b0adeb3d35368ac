// Stand-in for androidx.leanback.tab.LeanbackTabLayout (leanback-tab is not served): the tab row over a
// pager, as the material TabLayout it extends.
package androidx.leanback.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class LeanbackTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs)
