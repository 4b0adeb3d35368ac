package tv.tou.android.navigation.views

import res.AnimationIds
import res.IconIds

/**
 * Class holding the data to be displayed in a TitleNavigationView.
 */
data class NavigationItem(
    /** Used to uniquely identify the item. */
    val id: String,
    /** Optional text content for the item. */
    var text: String? = null,
    /** Optional content description for the item. */
    var contentDescription: String? = null,
    /** Optional icon resource to be displayed. */
    var icon: Int? = null,
    /** Optional animation resource. */
    var animation: Int? = null
) {
    /**
     * Shared resource ids, assigned by the navigation view to animated and icon-only items.
     */
    companion object {
        val defaultAnimation: Int = AnimationIds.defaultNavigationAnimation
        val defaultIcon: Int = IconIds.defaultNavigationIcon
    }
}
