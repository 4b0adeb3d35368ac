/*
 * Defines the closed set of row states a lineup feed can show. Each row is Keyed: most take a
 * default key computed from the instance, while the live-event and free-TV lineups carry their own
 * key. Titled lineups share title and tier through TitledLineupUIState.
 */
package app.feed

import androidx.annotation.StringRes
import ads.AdParameters
import app.content.model.Image
import app.content.model.Keyed
import app.content.model.Tier

sealed class LineupItemUIState: Keyed {
    /**
     * This is a getter, so the key is worked out from the instance on each access. Subclasses that
     * declare their own key property replace it.
     */
    override val key: String? get() = Keyed.KeyedDefaults.defaultKey(this)
    data class AdUIState(
        val params: AdParameters,
        val adPosition: Int,
    ) : LineupItemUIState()

    data class TitleUIState(
        @StringRes val titleResId: Int
    ) : LineupItemUIState()

    sealed class TitledLineupUIState(
        open val title: String,
        open val userTier: Tier,
    ) : LineupItemUIState()

    data class LiveEventLineupUIState(
        override val title: String,
        val items: List<ChannelCard>,
        override val userTier: Tier,
        override val key: String?,
        val fetchTime: Long,
    ) : TitledLineupUIState(title, userTier)

    /**
     * This class has a title and a tier but does not extend TitledLineupUIState, so a match on
     * that base misses it. Its key defaults to one fixed string, so two free-TV lineups share a
     * key unless one is passed.
     */
    data class FreeTvLineupUIState(
        val title: String,
        val items: List<ChannelCard>,
        val userTier: Tier,
        override val key: String? = "free-tv-lineup",
        val fetchTime: Long,
    ) : LineupItemUIState()

    data class LiveLinearUIState(
        override val title: String,
        val description: String?,
        @StringRes val descriptionResId: Int? = null,
        val logo: Image?,
        val liveLinear: ChannelCard?,
        override val userTier: Tier,
    ) : TitledLineupUIState(title, userTier)

    data class CurrentChannelCardUIState(
        val currentChannel: ChannelCard,
        val liveInfoUIState: LiveInfoUIState,
        val fetchTime: Long,
    ) : LineupItemUIState()

    data class NetworkLogoRegionNameUIState(
        val networkLogo: Image?,
        val regionName: String?,
        val networkSelectorCta: () -> Unit,
    ) : LineupItemUIState() {
        // Compares only the logo URL and the region name. The data-class equals would also compare
        // networkSelectorCta, and lambdas usually compare by reference. Two null logos count as
        // the same.
        fun isSameNetworkAndRegion(newItem: NetworkLogoRegionNameUIState): Boolean =
            networkLogo?.url == newItem.networkLogo?.url &&
                    regionName == newItem.regionName
    }

    companion object
}
