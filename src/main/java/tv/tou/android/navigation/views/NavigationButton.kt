package tv.tou.android.navigation.views

import navigation.ViewTypeIds

/**
 * Holds an instance of a [NavigationItem], providing the layout so it can be rendered properly
 * in a list.
 */
sealed class NavigationButton<T>(val layoutResId: Int, open val data: T) {

    /**
     * The layout id here is a view type id, which lets the adapter choose the view per button.
     */
    data class AnimatedButton(
        override val data: NavigationItem
    ) : NavigationButton<NavigationItem>(ViewTypeIds.carouselViewType, data)

    data class IconButton(
        override val data: NavigationItem
    ) : NavigationButton<NavigationItem>(ViewTypeIds.tileViewType, data)

}
