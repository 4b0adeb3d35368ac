package app.category.injection

import androidx.navigation.NavDirections
import app.resources3.NavigationActions

internal class CategoryFactory {

    companion object {
        /**
         * Passes categoryKey on as the key argument; type is forwarded unchanged.
         */
        fun create(type: String, categoryKey: String): NavDirections =
            NavigationActions.create(type = type, key = categoryKey)

    }

}
