// Stand-in for eightbitlab.com.blurview.BlurView (the BlurView library is not served): the frame the
// my-lineup call-to-action row lays over its grid; the app calls none of its members, so it only holds
// its children.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
