/*
 * Data binding adapters for the browse menu screen. They paint cell backgrounds as solid, linear
 * or radial drawables, feed the genres, networks, subjects and types lists into a dispersed grid
 * or recycler views, inflate sub-genre cells into a ConstraintLayout Flow, and show or hide each
 * section. The list and grid adapters act only inside the ActionState's ifSuccess block. Each
 * recycler goes through RecyclerBinder.bind with a VariableBindingAdapter that carries the click
 * callback under BR.onItemClicked.
 */
@file:JvmName("ScreenBindings")

package live.binding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.browse.menu.BrowseCellModel.BrowseSubGenreCellModel
import app.browse.menu.BrowseMenuDatabindingModel
import app.browse.menu.CellBackground
import app.browser.nextRequestCode
import app.databinding2.DialogBinding
import app.resources3.AppResourceIds
import app.resources3.BR
import app.sponsor.UrlCallback
import genres.ui.GenreAdapter
import lineup.adapter.AdapterItemModel
import lineup.adapter.VariableBindingAdapter
import recycler.RecyclerBinder
import state.ActionState
import tv.tou.android.shared.views.widgets.DispersedGridView

@BindingAdapter("background")
internal fun bindBackground(imageView: ImageView, background: CellBackground?) {
    // A null background leaves whatever drawable the view already holds.
    when (background) {
        is CellBackground.RadialGradient -> imageView.setRadialBackground(background)
        is CellBackground.LinearGradient -> imageView.setGradientBackground(background)
        is CellBackground.SimpleColorBackground -> imageView.setSolidBackground(background)
        null -> {}
    }
}

private fun ImageView.setSolidBackground(backgroundModel: CellBackground.SimpleColorBackground) {
    setImageDrawable(ColorDrawable(backgroundModel.color))
}

private fun ImageView.setGradientBackground(backgroundModel: CellBackground.LinearGradient) {
    // The colors are spread evenly from the left edge to the right edge of the drawable's bounds.
    val shape = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundModel.colors.toIntArray())
    setImageDrawable(shape)
}

private fun ImageView.setRadialBackground(backgroundModel: CellBackground.RadialGradient) {
    val shape = GradientDrawable(GradientDrawable.Orientation.TL_BR, backgroundModel.colors.toIntArray())
    shape.gradientType = GradientDrawable.RADIAL_GRADIENT
    // The center is given as fractions of the drawable's bounds, so 0.5 and 0.5 put it in the
    // middle.
    shape.setGradientCenter(backgroundModel.x, backgroundModel.y)

    // The radius depends on the view's width, so it is applied once the view has been laid out
    val radiusPercent = backgroundModel.gradientRadiusPercent
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on the first run so the radius is set only once for this listener.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // If another binding has since replaced the drawable with one that is not a
            // GradientDrawable, there is nothing to resize. The radius is a fraction of the
            // measured width. For example, a width of 400 px and a radiusPercent of 0.5 give a
            // radius of 200 px.
            (drawable as? GradientDrawable)?.gradientRadius = width * radiusPercent
        }
    })
    // The drawable is set before layout finishes so the listener finds it through drawable and
    // resizes it, unless another drawable has replaced it by then.
    setImageDrawable(shape)
}

@BindingAdapter(
    value = ["dispersedGridState", "dispersedGridOnItemClicked"],
    requireAll = true
)
/**
 * All child views are removed and a new GenreAdapter is made on every successful bind, so
 * rebinding does not stack old cells. The object returned by attachAdapter receives the genres and
 * is then told the data changed.
 */
internal fun bindDispersedGrid(
    dispersedGridView: DispersedGridView,
    state: ActionState<BrowseMenuDatabindingModel>,
    onItemClicked: UrlCallback
) = state.ifSuccess { browseMenu ->
    dispersedGridView.removeAllViews()
    val adapter = GenreAdapter(onItemClicked)

    dispersedGridView
        .attachAdapter(adapter)
        .apply { setGenres(browseMenu.genres) }
        .notifyDataSetChanged()
}

@BindingAdapter(
    value = ["networksState", "onItemClicked"],
    requireAll = true
)
/**
 * Each network is wrapped with its item layout and the binding variable it fills. The factory is
 * passed as a lambda, so RecyclerBinder decides when to build the adapter. The subjects and types
 * adapters below follow the same steps with their own layout and variable.
 */
internal fun bindNetworks(
    dataRecyclerView: RecyclerView,
    state: ActionState<BrowseMenuDatabindingModel>,
    onItemClicked: UrlCallback
) = state.ifSuccess { browseMenu ->
    val items = browseMenu.networks.map { network ->
        AdapterItemModel(network, AppResourceIds.networkItemLayout, BR.network)
    }
    RecyclerBinder.bind(
        dataRecyclerView,
        adapterFactory = {
            VariableBindingAdapter(BR.onItemClicked to onItemClicked)
        },
        data = items
    )
}

@BindingAdapter(
    value = ["subGenreReferenceIds", "subGenreOnItemClicked"],
    requireAll = true
)
/**
 * Flow only positions views that sit in the same parent and whose ids are listed in its referenced
 * ids, so each cell is added to the Flow's parent rather than to the Flow itself.
 */
internal fun bindSubGenreFlow(
    widgetFlow: Flow,
    subGenres: List<BrowseSubGenreCellModel>,
    onItemClicked: UrlCallback
) {
    // Cells added by an earlier binding are taken out before the new ones are added.
    val parent = widgetFlow.parent as ViewGroup
    // Ids whose views are already gone return null from findViewById and are skipped.
    widgetFlow.referencedIds.forEach { oldId -> parent.findViewById<View>(oldId)?.let(parent::removeView) }
    val ids = IntArray(subGenres.size)
    for (i in subGenres.indices) {
        // For example, three sub-genres give three inflated cells, each with its own id from
        // nextRequestCode.
        val id = nextRequestCode()
        ids[i] = id

        val layout = DialogBinding.inflate(LayoutInflater.from(widgetFlow.context)).apply {
            // The id must be set before the ids are handed to the Flow, or it could not find the
            // cell.
            root.id = id
            viewModelTwo = subGenres[i]
            viewModelOne = onItemClicked
        }
        // Cells are inflated without a parent and attached here, in list order.
        parent.addView(layout.root)
    }
    // The ids are set once, after every cell is added. An empty list gives an empty array, which
    // leaves the Flow with no cells.
    widgetFlow.setReferencedIds(ids)
}

@BindingAdapter(
    value = ["subjectsState", "subjectsOnItemClicked"],
    requireAll = true
)
internal fun bindSubjects(
    dataRecyclerView: RecyclerView,
    state: ActionState<BrowseMenuDatabindingModel>,
    onItemClicked: UrlCallback
) = state.ifSuccess { browseMenu ->
    val items = browseMenu.subjects.map { subject ->
        AdapterItemModel(subject, AppResourceIds.subjectItemLayout, BR.subject)
    }
    RecyclerBinder.bind(
        dataRecyclerView,
        adapterFactory = {
            VariableBindingAdapter(BR.onItemClicked to onItemClicked)
        },
        data = items
    )
}

@BindingAdapter(
    value = ["typesState", "typesOnItemClicked"],
    requireAll = true
)
internal fun bindTypes(
    dataRecyclerView: RecyclerView,
    state: ActionState<BrowseMenuDatabindingModel>,
    onItemClicked: UrlCallback
) = state.ifSuccess { browseMenu ->
    val items = browseMenu.types.map { type ->
        AdapterItemModel(type, AppResourceIds.typeItemLayout, BR.type)
    }
    RecyclerBinder.bind(
        dataRecyclerView,
        adapterFactory = {
            VariableBindingAdapter(BR.onItemClicked to onItemClicked)
        },
        data = items
    )
}

@BindingAdapter("genresVisibility")
internal fun setGenresVisibility(view: View, state: ActionState<BrowseMenuDatabindingModel>) =
    updateVisibility(view, state, TYPE_GENRES)

@BindingAdapter("networksVisibility")
internal fun setNetworksVisibility(view: View, state: ActionState<BrowseMenuDatabindingModel>) =
    updateVisibility(view, state, TYPE_NETWORKS)

@BindingAdapter("subjectsVisibility")
internal fun setSubjectsVisibility(view: View, state: ActionState<BrowseMenuDatabindingModel>) =
    updateVisibility(view, state, TYPE_SUBJECTS)

@BindingAdapter("typesVisibility")
internal fun setTypesVisibility(view: View, state: ActionState<BrowseMenuDatabindingModel>) =
    updateVisibility(view, state, TYPE_TYPES)

private fun updateVisibility(
    view: View,
    state: ActionState<BrowseMenuDatabindingModel>,
    type: String
) {
    // Visible only for a Success state whose list has entries, because hasItems returns true for
    // an empty or null list. For example, Success with two networks gives VISIBLE. Any other
    // state, an empty list or an unknown type gives GONE.
    view.visibility = if (state is ActionState.Success && !state.data.hasItems(type)) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

// True when the list for the given type is null or empty, and for any unknown type
private fun BrowseMenuDatabindingModel.hasItems(type: String) = when (type) {
    TYPE_GENRES -> genres.isNullOrEmpty()
    TYPE_SUBJECTS -> subjects.isNullOrEmpty()
    TYPE_TYPES -> types.isNullOrEmpty()
    TYPE_NETWORKS -> networks.isNullOrEmpty()
    else -> true
}

/**
 * These keys link each visibility adapter to its list in hasItems. A key not matched there falls
 * to the else branch and hides the view.
 */
private const val TYPE_GENRES = "genres"

private const val TYPE_SUBJECTS = "subjects"

private const val TYPE_TYPES = "types"

private const val TYPE_NETWORKS = "networks"
