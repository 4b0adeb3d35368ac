/*
 * Extends LineupAdapter with two hub rows, a page header and a horizontal CTA list, and hands
 * every other item to the base adapter. getItemViewType maps the item's class to a resource
 * integer used as the view type. onCreateViewHolder maps that type back to a holder, and
 * onBindViewHolder picks its branch by holder class and casts the item at that position. The
 * header holder sends its links to the navigator through a URL callback.
 */
package app.hubpage.lineup

import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import carousel.CarouselAdapter
import app.databinding2.ContainerBinding
import app.databinding2.RecyclerViewBinding
import device.CurrentDeviceConfig
import lineup.adapter.LineupAdapter
import lineup.adapter.ScrollableViewHolder
import ott.android.component.shared.views.lineup.LineupNavigator
import app.pageheader.PageHeaderUiState
import app.model.FeedbackHandler
import app.sponsor.UrlCallback

class HubPageAdapter(

    currentDeviceConfig: CurrentDeviceConfig,

    val lineupNavigator: LineupNavigator,

    carouselAdapter: CarouselAdapter? = null,

    scrollStateHolder: FeedbackHandler? = null,

    private val isFirstLevelNavigation: Boolean,

) : LineupAdapter(

    currentDeviceConfig,

    lineupNavigator,

    carouselAdapter = carouselAdapter,

    scrollStateHolder = scrollStateHolder

) {

    override fun getItemViewType(position: Int): Int {

        // These resource integers must differ from every view type the base adapter returns, or
        // the wrong holder would be created.
        return when (this.items[position]) {

            is HubHeaderLineup -> R.integer.headerViewType

            is HubCtasLineup -> R.integer.ctaViewType

            else -> super.getItemViewType(position)

        }

    }

    override fun onBindViewHolder(holder: ScrollableViewHolder, position: Int) {

        when (holder) {

            is HubHeaderViewHolder -> {

                // The cast relies on getItemViewType having paired this holder with a
                // HubHeaderLineup; any other item here throws ClassCastException.
                val item = items[position] as HubHeaderLineup

                holder.bind(

                    PageHeaderUiState(

                        title = item.title,

                        logo = item.logo,

                        sponsors = item.sponsors,

                    )

                )

            }

            is HubCtasListViewHolder -> {

                // The same pairing applies: only a HubCtasLineup may sit at this position.
                val actionsLineup = items[position] as HubCtasLineup

                holder.bindActions(actionsLineup)

            }

            else -> super.onBindViewHolder(holder, position)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollableViewHolder {

        return when (viewType) {

            R.integer.headerViewType -> {

                val binding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // Header links arrive here.
                val urlCallback = object : UrlCallback {

                    override fun openUrl(url: String) {

                        lineupNavigator.navigateToUrl(url)

                    }

                }

                // isFirstLevelNavigation is passed unchanged to the header holder.
                HubHeaderViewHolder(binding, urlCallback, isFirstLevelNavigation)

            }

            R.integer.ctaViewType -> {

                val binding = RecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                HubCtasListViewHolder(binding, lineupNavigator)

            }

            else -> super.onCreateViewHolder(parent, viewType)

        }

    }

}
