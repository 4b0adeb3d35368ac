package uihelpers

import android.widget.Scroller
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Only page selection is forwarded; the listener is returned so the caller can remove it later.
 */
fun ViewPager.addOnPageSelectedListener(onPageSelected: (index: Int) -> Unit): ViewPager.OnPageChangeListener {
    val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }
    addOnPageChangeListener(onPageChangeListener)
    return onPageChangeListener
}

/**
 * Null when the adapter is missing or is not a FragmentPagerAdapter.
 */
fun ViewPager.currentFragment(): Fragment? =
    (adapter as? FragmentPagerAdapter)?.getItem(currentItem)

fun ViewPager.setScroller(scroller: Scroller) {
    try {
        // Reflection on the declared field "mScroller"; if it is missing or inaccessible, the exception is
        // swallowed and the existing scroller stays in place.
        val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
        scrollerField.isAccessible = true
        scrollerField.set(this, scroller)
    } catch (e: Exception) {
        // Any exception means that the field will remain with its default value
    }
}
