/*
 * Holds the browse-menu state for a screen: fetchBrowseMenu launches a coroutine that fetches a
 * BrowseMenu through the ContentFetcher and, through runWithEvents, maps it into a
 * BrowseMenuDatabindingModel held in an ActionStateFlow. The private extension functions below do
 * that mapping per section. Types become category cells, networks become network cells with
 * backgrounds, subjects become subject cells, and genres become genre cells with nested
 * sub-genres. Every cell uses the item title as both its title and its key.
 */
package tv.tou.android.explore.viewmodels

import androidx.lifecycle.viewModelScope
import app.browse.menu.BrowseCellModel
import app.browse.menu.BrowseMenuDatabindingModel
import app.browse.menu.CellBackground
import app.content.model.BackgroundModel
import app.content.model.GradientModel
import app.content.model.ImageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import browse.menu.BrowseMenu
import browse.menu.BrowseMenuItem
import navigation.UriNavigationUseCase
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.content.fetch.ContentFetcher
import state.ActionState
import state.ActionStateFlow

class OttBrowseViewModel(
    coroutineScope: CoroutineScope?,
    private val exploreRepository: ContentFetcher,
    private val uriNavigator: UriNavigationUseCase,
) : OttBaseViewModel() {

    /**
     * Passes a null scope, so the view model falls back to viewModelScope.
     */
    constructor(
        exploreRepository: ContentFetcher,
        uriNavigationUseCase: UriNavigationUseCase,
    ) : this(null, exploreRepository, uriNavigationUseCase)

    // Falls back to the view model's own scope when none is supplied
    private val coroutineScope = coroutineScope ?: viewModelScope

    private val browseMenuState: ActionStateFlow<BrowseMenuDatabindingModel> = ActionStateFlow()

    /**
     * Runs at construction, so the base class's UI and error observers get the state flow before
     * any fetchBrowseMenu call.
     */
    init {
        observeUiState(getBrowseMenuStateFlow())
        collectErrorState(getBrowseMenuStateFlow())
    }

    /**
     * Each call launches a new coroutine: the first lambda fetches and the second converts the
     * fetched BrowseMenu.
     */
    fun fetchBrowseMenu() {
        coroutineScope.launch {
            browseMenuState.runWithEvents({
                exploreRepository.fetch()
            }, {
                it.toBrowseMenuModel()
            })
        }
    }

    /**
     * Wraps the same backing state as read-only, so callers cannot set it.
     */
    fun getBrowseMenuStateFlow(): StateFlow<ActionState<BrowseMenuDatabindingModel>> {
        return browseMenuState.state.asStateFlow()
    }

    fun openSearch() {
        uriNavigator.navigate("search-url")
    }

    /**
     * True for every state other than Success, including before the first fetch has finished.
     */
    val isMenuNotReady: Boolean
        get() = browseMenuState.state.value !is ActionState.Success

}

/**
 * Types, networks and subjects are passed by position, and genres by name.
 */
private fun BrowseMenu.toBrowseMenuModel() : BrowseMenuDatabindingModel {
    return BrowseMenuDatabindingModel(
        this.types.map { it.toBrowseMenuLinkItem() },
        this.networks.map { it.toBrowseMenuItem() },
        this.subjects.map { it.toSubjectItem() },
        genres = this.genres.map { it.toGenreItem() }
    )
}

private fun BrowseMenuItem.toGenreItem(): BrowseCellModel.BrowseGenreCellModel {
    return BrowseCellModel.BrowseGenreCellModel(
        this.title, this.title,
        subGenres = this.subMenuItems.toSubGenres(),
        this.url
    )
}

/**
 * Linear and radial gradients keep their colors, and radial also carries its radius and center.
 * Any other gradient type falls back to a plain color of 0.
 */
private fun GradientModel.toGradientBackground(): CellBackground {
    return when (this) {
        is GradientModel.LinearGradientModel -> {
            CellBackground.LinearGradient(
                colors = getColors()
            )
        }

        is GradientModel.RadialGradientModel -> {
            CellBackground.RadialGradient(
                colors = getColors(),
                gradientRadiusPercent = this.gradientRadius,
                x = getGradientCenterX(),
                y = getGradientCenterY()
            )

        }

        else -> CellBackground.SimpleColorBackground(0)
    }
}

/**
 * A null background gives color 0; otherwise hasGradient chooses the gradient path over the plain
 * color.
 */
private fun BackgroundModel?.toBackground(): CellBackground {
    return if (this == null) {
        CellBackground.SimpleColorBackground(0)
    } else if (this.hasGradient) {
        this.gradient.toGradientBackground()
    } else {
        CellBackground.SimpleColorBackground(this.color)
    }
}

private fun BrowseMenuItem.toBrowseMenuLinkItem(): BrowseCellModel.BrowseCategoryCellModel {
    return BrowseCellModel.BrowseCategoryCellModel(
        this.title,
        this.title,
        imageUrl = this.image?.url,
        this.url
    )
}

/**
 * With no image, logoUrl is null and logoSize defaults to NORMAL.
 */
private fun BrowseMenuItem.toSubjectItem(): BrowseCellModel.BrowseSubjectCellModel {
    return BrowseCellModel.BrowseSubjectCellModel(
        this.title, this.title,
        logoUrl = this.image?.url,
        logoSize = this.image?.imageSize ?: ImageSize.NORMAL,
        navigationUrl = this.url
    )
}

/**
 * Unlike the other cells, network cells also convert the item's background; a null background
 * becomes color 0.
 */
private fun BrowseMenuItem.toBrowseMenuItem(): BrowseCellModel.BrowseNetworkCellModel {
    return BrowseCellModel.BrowseNetworkCellModel(
        title = this.title, key = this.title,
        logoUrl = this.image?.url,
        navigationUrl = this.url,
        imageSize = this.image?.imageSize ?: ImageSize.NORMAL,
        backgroundModel = this.background.toBackground(),
    )
}

/**
 * Builds one sub-genre cell per item, in order; an empty list yields an empty list.
 */
private fun List<BrowseMenuItem>.toSubGenres(): List<BrowseCellModel.BrowseSubGenreCellModel> {
    val subGenres = mutableListOf<BrowseCellModel.BrowseSubGenreCellModel>()
    this.forEach {
        subGenres.add(
            BrowseCellModel.BrowseSubGenreCellModel(
                title = it.title,
                key = it.title,

                navigationUrl = it.url,
            )
        )
    }
    return subGenres
}
