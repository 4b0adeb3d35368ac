/*
 * Sets a view group's accessibility content description to a plural phrase built from a localized
 * section title and a count. Each of the four binding adapters passes the size of one list from
 * the browse menu model, together with that section's title, to setCountDescription inside the
 * state's ifSuccess block.
 */
@file:JvmName("CountDescriptionBindings")

package live.binding

import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import app.browse.menu.BrowseMenuDatabindingModel
import app.resources3.StringIds
import plurals.PluralResources
import state.ActionState

/**
 * The quantity is used twice: once to pick the plural form and once as the second format argument,
 * after the resolved title. For example, 3 with the genres title picks the form for 3 and formats
 * it with that title and 3.
 */
internal fun ViewGroup.setCountDescription(quantity: Int, titleResId: Int) {
    contentDescription = resources.getQuantityString(
        PluralResources.countDescription,
        quantity,
        resources.getString(titleResId),
        quantity
    )
}

@BindingAdapter("genresCountDescription")
internal fun ViewGroup.setGenresCountDescription(state: ActionState<BrowseMenuDatabindingModel>) =
    state.ifSuccess { setCountDescription(it.genres.size, StringIds.genresTitle) }

@BindingAdapter("networksCountDescription")
internal fun ViewGroup.setNetworksCountDescription(state: ActionState<BrowseMenuDatabindingModel>) =
    state.ifSuccess { setCountDescription(it.networks.size, StringIds.networksTitle) }

@BindingAdapter("subjectsCountDescription")
internal fun ViewGroup.setSubjectsCountDescription(state: ActionState<BrowseMenuDatabindingModel>) =
    state.ifSuccess { setCountDescription(it.subjects.size, StringIds.subjectsTitle) }

@BindingAdapter("typesCountDescription")
internal fun ViewGroup.setTypesCountDescription(state: ActionState<BrowseMenuDatabindingModel>) =
    state.ifSuccess { setCountDescription(it.types.size, StringIds.typesTitle) }
