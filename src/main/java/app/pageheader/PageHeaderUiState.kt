/*
 * Holds a page header's title, optional icon, logo and sponsors, and picks a header height
 * dimension from the logo's image size.
 */
package app.pageheader

import app.content.model.Image
import app.content.model.ImageSize
import app.content.model.Sponsor
import app.content.model.SponsorGroup
import dimens.DimenResources

data class PageHeaderUiState(
    val title: String,
    val icon: IconUiState? = null,
    val logo: Image? = null,
    val sponsors: SponsorGroup? = null,
) {
    /**
     * Null when sponsors, its primary list, or that list's first entry is missing.
     */
    val firstSponsor: Sponsor? get() = sponsors?.primProgramSponsor?.firstOrNull()
    
    /**
     * Get header height resource based on logo image size
     */
    fun getHeightRes(): Int = when (logo?.imageSize) {
        // A missing logo, a null size or any other size falls to the default height.
        ImageSize.SMALLER -> DimenResources.headerHeightSmaller
        ImageSize.BIGGER -> DimenResources.headerHeightBigger
        else -> DimenResources.headerHeightDefault
    }
}
