package ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.ui.resources.DimenIds

/** Rounds a card's corners with the card corner radius, so what is drawn behind it takes its shape. */
fun Modifier.cardDecoration(): Modifier = composed {
    clip(RoundedCornerShape(dimensionResource(DimenIds.cardCornerRadius)))
}
