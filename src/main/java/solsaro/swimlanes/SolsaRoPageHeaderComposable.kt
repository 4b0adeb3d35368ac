/*
 * Three composables draw parts of a page header from Glide network images: a full-width
 * background, a centred logo and a sponsor block. Each keeps a remembered visibility flag that a
 * NetworkImageListener sets from the load result. When the flag turns false, the background simply
 * disappears, while the logo and sponsor swap to text taken from the header state. Image URLs pass
 * through ImageUrlResizer with a pixel size from the screen width or a dimension resource, and
 * each request is raised to immediate priority.
 */
package solsaro.swimlanes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import designsystem.AttrIds
import designsystem.DimenIds
import device.ImageUrlResizer
import dimens.DimenResources
import app.image.NetworkImageListener
import app.content.model.Image
import app.pageheader.PageHeaderUiState
import app.resources3.ResDimen
import app.ui.theme.ThemeColors

/**
 * Draws a cropped, fixed-height background image across the full width, or nothing at all when
 * image is null.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun BackgroundHeader(
    image: Image?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The flag is remembered inside the let block, so it exists only while image is non-null; if
    // image goes null and then returns, the flag starts again at true.
    image?.let {
        // Hidden once the listener reports that the image could not be shown
        var backgroundVisible by remember { mutableStateOf(true) }
        // Once the listener passes false, the image leaves composition and nothing here sets the
        // flag back to true, so the background stays hidden while this composable remains
        // composed.
        if (backgroundVisible) {
            // The URL is sized to the screen width in pixels, for example 1080 on a
            // 1080-pixel-wide display; Crop then fills the fixed-height box and trims whatever
            // overflows it.
            GlideImage(
                    model =
                            ImageUrlResizer.applySize(
                                    it.url,
                                    context.resources.displayMetrics.widthPixels
                            ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    requestBuilderTransform = {
                        it.priority(Priority.IMMEDIATE)
                            .addListener(
                                NetworkImageListener(context) { visible ->
                                    backgroundVisible = visible
                                },
                            )
                    },
                    modifier =
                            modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(ResDimen.backgroundHeaderHeight)),
            )
        }
    }
}

/**
 * Shows the header logo centred with bottom padding, falling back to the title as text in the
 * header text colour.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PageHeaderLogo(
    headerUiState: PageHeaderUiState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Falls back to the title text when the logo cannot be shown
    var logoVisible by remember { mutableStateOf(true) }
    Box(
            modifier =
                    modifier
                            .wrapContentSize()
                            .padding(
                                    bottom = dimensionResource(DimenIds.logoBottomPadding)
                            ),
            contentAlignment = Alignment.Center,
    ) {
        // While the flag is true, the image is requested; the listener flips it to false on a
        // failed load, which recomposes the Box into the Text branch.
        if (logoVisible) {
            // The same dimension resource sets the requested pixel height in the URL and the drawn
            // height in the layout, so the fetched image matches the space it fills; the title
            // doubles as the content description.
            GlideImage(
                    model =
                            ImageUrlResizer.applyHeight(
                                    headerUiState.logo?.url,
                                    context.resources.getDimensionPixelSize(
                                            DimenResources.headerImageHeight
                                    )
                            ),
                    contentDescription = headerUiState.title,
                    requestBuilderTransform = {
                        it.priority(Priority.IMMEDIATE)
                            .addListener(
                                NetworkImageListener(context) { visible ->
                                    logoVisible = visible
                                },
                            )
                    },
                    modifier =
                            Modifier
                                    .wrapContentWidth()
                                    .height(dimensionResource(DimenResources.headerImageHeight)),
            )
        } else {
            Text(
                    headerUiState.title,
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(AttrIds.headerTextColor),
                    textAlign = TextAlign.Center,
                    style = ThemeColors.displaySmall
            )
        }
    }
}

/**
 * Shows an optional uppercased label, then the first sponsor's image or, if it cannot be shown,
 * the sponsor's name.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PageHeaderSponsor(
    headerUiState: PageHeaderUiState,
    modifier: Modifier = Modifier,
) {
    // Without a first sponsor the function returns before any remember call, so nothing is drawn
    // and no state is kept.
    val sponsor = headerUiState.firstSponsor ?: return
    val context = LocalContext.current
    // Falls back to the sponsor name when the sponsor image cannot be shown
    var sponsorVisible by remember { mutableStateOf(true) }
    Column(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label comes from the sponsors object rather than the first sponsor, and it is drawn
        // above the image in both the image and the text case; a null label or null sponsors skips
        // it.
        headerUiState.sponsors?.label?.let {
            Text(
                    it.uppercase(),
                    modifier =
                            Modifier
                                    .wrapContentSize()
                                    .padding(
                                            bottom =
                                                    dimensionResource(
                                                            DimenIds.sponsorLabelBottomPadding
                                                    )
                                    ),
                    color = colorResource(AttrIds.sponsorLabelColor),
                    textAlign = TextAlign.Start,
                    style = ThemeColors.overlineSmall
            )
        }
        if (sponsorVisible) {
            GlideImage(
                    model =
                            ImageUrlResizer.applyHeight(
                                    sponsor.url,
                                    context.resources.getDimensionPixelSize(
                                            DimenResources.headerImageHeight
                                    )
                            ),
                    contentDescription = sponsor.title ?: sponsor.altText ?: "",
                    requestBuilderTransform = {
                        it.priority(Priority.IMMEDIATE)
                            .addListener(
                                NetworkImageListener(context) { visible ->
                                    sponsorVisible = visible
                                },
                            )
                    },
                    modifier =
                            Modifier
                                    .wrapContentWidth()
                                    .height(dimensionResource(DimenResources.headerImageHeight)),
            )
        } else {
            // The fallback text uses the same title, then altText, then empty chain, so a sponsor
            // with neither shows a blank line after a failed load.
            Text(
                    sponsor.title ?: sponsor.altText ?: "",
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(AttrIds.headerTextColor),
                    textAlign = TextAlign.Start,
                    style = ThemeColors.subtitleLarge
            )
        }
    }
}
