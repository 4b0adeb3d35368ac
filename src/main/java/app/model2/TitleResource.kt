/*
 * Pairs a drawable and a string resource for each titled screen. Each case is a Parcelable
 * singleton, so one instance can be passed in a Bundle and matched with when.
 */
package app.model2

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.drawables.DrawableIds
import app.resources3.AdDrawables
import app.resources3.StringIds
import kotlinx.parcelize.Parcelize

sealed class TitleResource(@DrawableRes val resId: Int, @StringRes val titleId: Int) : Parcelable {

    @Parcelize
    object HomeTitle : TitleResource(DrawableIds.homeIcon, StringIds.homeTitle)

    /**
     * Its icon comes from AdDrawables, while the other cases use DrawableIds.
     */
    @Parcelize
    object SearchTitle : TitleResource(AdDrawables.searchIcon, StringIds.searchTitle)

    @Parcelize
    object ProfileTitle : TitleResource(DrawableIds.profileIcon, StringIds.profileTitle)
}
