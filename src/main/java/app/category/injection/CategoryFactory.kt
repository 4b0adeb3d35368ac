package app.category.injection

import androidx.navigation.NavDirections
import app.resources3.NavigationActions

internal class CategoryFactory {

    companion object {
        /**
         * The action to the category page, with both arguments forwarded unchanged.
         */
        fun create(type: String, categoryKey: String): NavDirections =
            NavigationActions.toCategory(type = type, categoryKey = categoryKey)

    }

}
