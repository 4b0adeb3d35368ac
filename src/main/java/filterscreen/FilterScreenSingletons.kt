/*
 * Holds one shared composable lambda that, as a lazy grid item, adds a vertical Spacer sized by
 * the filter_item_spacing dimension; callers reuse the same lambda instance.
 */
package filterscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.R

internal object FilterScreenSingletons {
    val itemSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(R.dimen.filter_item_spacing)))
    }
}
