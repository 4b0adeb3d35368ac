/*
 * Supplies a fixed catalogue of page-header states for a design showcase screen, plus a link
 * handler that passes URLs to navigation. Every public header is built with copy from one base
 * header, one logo image, one sponsor and one sponsor banner, changing only the fields that
 * variant is meant to show. Nothing here changes after construction, so each header is a constant
 * snapshot for the screen to render.
 */
package ott.android.feature.easteregg.systemdesign.pageheader

import androidx.lifecycle.ViewModel
import app.content.model.Image
import app.content.model.ImageSize
import app.content.model.Sponsor
import app.content.model.SponsorGroup
import app.pageheader.IconUiState
import app.pageheader.PageHeaderUiState
import resources.AttrIds
import resources.DrawableIds
import navigation.UriNavigationUseCase

class EasterEggSystemDesignPageHeaderComponentViewModel(private val uriNavigationUseCase: UriNavigationUseCase) :
    ViewModel() {

    /**
     * Hands the URL straight to the navigation use case without checking or changing it.
     */
    fun openUrl(url: String) {
        uriNavigationUseCase.navigate(url)
    }

    /**
     * Kotlin initializes properties in declaration order, so image, header, sponsor and
     * sponsorBanner must stay above the public headers that read them, or those headers would see
     * null during construction.
     */
    private val image =
        Image(
            url = "https://images.streaming.example/v1/streaming-app/taxonomy/perso/0d144913-664a-7837-1927-ccf73e1938a9-16787.png?impolicy=ott&im=Resize=(_Size_)&quality=75",
            imageSize = ImageSize.NORMAL,
        )

    private val header =
        PageHeaderUiState(
            title = "Page Title",
            logo = image,
        )

    private val sponsor =
        Sponsor(
            title = "Acme Motors",
            url = "https://images.broadcaster.example/v1/broadcaster-app/ott-qa/perso/sponsor-acme.png",
            altText = "Acme Motors",
            destinationUrl = "http://www.acme-motors.example",
        )
    /**
     * The label is two literals joined at runtime, and both secondary fields are null, so only the
     * primary sponsor list is filled.
     */
    private val sponsorBanner =
        SponsorGroup(
            label = "Brought to you in part " + " by",
            primProgramSponsor = listOf(sponsor),
            secondaryLabel = null,
            secondaryProgramSponsor = null,
        )

    /**
     * Headers with logo set to null render without an image, and the sized variant shows a
     * drawable icon instead.
     */
    val plainHeader = header.copy(logo = null)
    val sizedHeader = header.copy(icon = IconUiState(resource = DrawableIds.icon, tint = AttrIds.iconTint), logo = null)
    val sponsoredHeader = header.copy(logo = null, sponsors = sponsorBanner)
    val normalImageHeader = header.copy(logo = image.copy(imageSize = ImageSize.NORMAL))
    val sponsoredNormalHeader = header.copy(logo = image.copy(imageSize = ImageSize.NORMAL), sponsors = sponsorBanner)
    val smallerImageHeader = header.copy(logo = image.copy(imageSize = ImageSize.SMALLER))
    val sponsoredSmallerHeader = header.copy(logo = image.copy(imageSize = ImageSize.SMALLER), sponsors = sponsorBanner)
    val biggerImageHeader = header.copy(logo = image.copy(imageSize = ImageSize.BIGGER))
    val sponsoredBiggerHeader = header.copy(logo = image.copy(imageSize = ImageSize.BIGGER), sponsors = sponsorBanner)
    /**
     * Each of these swaps in a url string that is not a URL, so the image cannot load and the
     * failure display, including alt text, can be checked.
     */
    val brokenImageHeader = header.copy(logo = image.copy(url = "bad image url", altText = "{Logo Alt Text}"))
    val brokenSponsorHeader = header.copy(sponsors = sponsorBanner.copy(primProgramSponsor = listOf(sponsor.copy(url = "bad image url"))))
    /**
     * The sponsor keeps its image but has no destination URL.
     */
    val sponsorImageHeader = header.copy(sponsors = sponsorBanner.copy(primProgramSponsor = listOf(sponsor.copy(destinationUrl = null))))
    /**
     * The banner keeps its sponsor but drops its label.
     */
    val emptySponsorHeader = header.copy(sponsors = sponsorBanner.copy(label = null))
    val altTextHeader =
        header.copy(
            title = "Alternative text",
            logo = null,
            sponsors = sponsorBanner.copy(label = null, primProgramSponsor = listOf(sponsor.copy(url = "bad image url"))),
        )
}
