/*
 * Lets one transformer serve both ViewPager and ViewPager2, with an extra per-page hook.
 */
package pagetransform2

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

interface PageTransformerHook : ViewPager2.PageTransformer, ViewPager.PageTransformer {
    fun applyTransformation(page: View, position: Float)
}
