/*
 * Picks a layout from the current window size class and shows the prompt image at a size that
 * matches its measured width. RenviTec maps Small to the compact layout and Medium and Large to
 * the expanded one, inside OttTheme. RenviTecImage measures its 16:9 box first and only then
 * builds the image request from that pixel width, so the first composition shows an empty box.
 */
package ott.android.component.renvitec.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.ui.theme2.OttTheme
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import device.ImageUrlResizer
import signin.RenviTecUiState
import windowsize.WindowSize
import windowsize.currentWindowSize

@Composable
fun RenviTec(
    uiState: RenviTecUiState,
    onAction: (RenviTecAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The window type is read before theming.
    val layout = currentWindowSize().type
    OttTheme {
        // Medium and large widths share the expanded layout
        when (layout) {
            is WindowSize.Type.Small -> RenviTecCompact(uiState, onAction, modifier)
            is WindowSize.Type.Medium, WindowSize.Type.Large -> RenviTecExpanded(uiState, onAction, modifier)
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RenviTecImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Holds the box's measured size in pixels; it starts at zero, so no request is made before
    // layout.
    var imageSize by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .onSizeChanged {
                // Writing this state triggers recomposition, which builds the request; a later
                // width change passes a new model built from the new width.
                imageSize = it
            },
    ) {
        // The image is requested only once its width is known
        if (imageSize.width > 0) {
            // Priority IMMEDIATE asks Glide to load this image ahead of requests with normal
            // priority.
            GlideImage(
                model = ImageUrlResizer.applySize(imageUrl, imageSize.width),
                contentDescription = null,
                modifier = modifier.fillMaxWidth(),
                requestBuilderTransform = { requestBuilder -> requestBuilder.priority(Priority.IMMEDIATE) },
            )
        }
    }
}
