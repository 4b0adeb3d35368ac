/*
 * Shows an image in a 16:9 box that fills the available width. The image is loaded only after the
 * box's measured height is known, so the URL can be resized to that height.
 */
package app.inappmessage2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import device.ImageUrlResizer

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InAppMessageImage(imageUrl: String, modifier: Modifier = Modifier) {
    // Holds the measured box size, starting at zero, and is remembered across recompositions.
    val size = remember { mutableStateOf(IntSize.Zero) }

    Box(modifier = modifier.fillMaxWidth().aspectRatio(16f/9f)
        .onSizeChanged {
            size.value = it
        }) {
        // Nothing loads until the first positive height arrives; the size update then triggers
        // recomposition. For example, a 1600 px wide box measures 900 px high.
        if (size.value.height > 0) {
            // The Glide request is given IMMEDIATE priority.
            GlideImage(
                model = ImageUrlResizer.applySize(imageUrl,size.value.height),
                contentDescription = null,
                modifier = modifier.fillMaxSize(),
                requestBuilderTransform = { requestBuilder -> requestBuilder.priority(Priority.IMMEDIATE) }
            )
        }
    }
}
