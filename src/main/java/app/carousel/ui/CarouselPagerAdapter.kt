/*
 * Supplies carousel pages to a ViewPager, building one CarouselFragment per lineup item and
 * caching it by position. A color given to setGrayColor reaches existing pages only when the pager
 * calls getItemPosition; fragments created later receive it as an argument.
 */
package app.carousel.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.color.GrayPalette
import app.content.model.ImageRatio
import app.content.model.LineupItem
import navigation2.NavigationTab

class CarouselPagerAdapter(
    fm: FragmentManager,
    private val carouselType: NavigationTab,
    private val carouselItems: List<LineupItem>,
    private val carouselImageRatio: ImageRatio,
    carouselGrayColor: GrayPalette = GrayPalette.GRAY1
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var grayColor: GrayPalette = carouselGrayColor
    private val fragments = mutableMapOf<Int, Fragment>()

    override fun getCount(): Int = carouselItems.size

    /**
     * The pager calls this for each page, for example during a data-set change, which pushes the
     * current gray to existing pages.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is CarouselFragment) {
            obj.setGrayBackground(grayColor)
        }
        return super.getItemPosition(obj)
    }

    override fun getItem(position: Int): Fragment {
        if (fragments.containsKey(position)) {
            return fragments[position]!!
        }

        // A position outside the list yields an empty, uncached Fragment.
        val carouselItem = carouselItems.getOrNull(position) ?: return Fragment()
        return CarouselFragment.create(
            carouselType,
            carouselItem,
            carouselImageRatio,
            grayColor
        ).also {
            fragments[position] = it
        }
    }

    fun setGrayColor(color: GrayPalette) {
        this.grayColor = color
    }
}
