/*
 * Draws a full-width horizontal line one dp thick, colored from the divider attribute resource.
 */
package ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.resources.AttrIds

@Composable
fun LineDivider() {
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(AttrIds.divider)
    )
}
