/*
 * Defines RecyclerView view holders that share one scroll-state scheme: a holder exposing a nested
 * RecyclerView or ViewPager2 lets the FeedbackHandler set up, save and restore that child's
 * position, passing the holder itself so its scrollKey is available. bindScrollState stores the
 * key and then sets up the child. clearScrollState saves the state, resets the pager and only then
 * drops the key. The nested holders bind an ad slot, a tabbed carousel pager, a single lineup and
 * a multi lineup.
 */
package lineup.adapter

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.accessibility4.AccessibilityHelper
import app.content.model.ContentItem.CarouselItem
import app.content.model.LineupItem
import app.databinding2.FrameLabelBinding
import app.databinding2.HubTabsBinding
import app.databinding2.LineupBinding2
import app.databinding2.IxmeTroBinding
import app.lineup2.LineupEmptyState
import app.resources3.AdDrawables
import app.resources3.StringIds
import app.ui3.MarginLayout
import app.ui.converters.VisibilityUtils.visibilityIfGone
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import device.CurrentDeviceConfig
import device.DeviceType
import image.effects.FeatureFlag
import app.model.FeedbackHandler
import app.content.base.Lineup.LineupData
import ott.android.component.shared.views.lineup.LineupNavigator
import pagetransform.ChildPageTransformer
import carousel.CarouselAdapter
import ads.AdParameters
import toggle.Toggleable

/**
 * With a null scrollStateHolder, or with neither recyclerView nor viewPager overridden, every
 * scroll method below does nothing.
 */
open class ScrollableViewHolder(
    viewDataBinding: ViewDataBinding,
    private val scrollStateHolder: FeedbackHandler? = null
) : RecyclerView.ViewHolder(viewDataBinding.root), FeedbackHandler.ScrollStateOwner {
    /**
     * Key under which this holder's scroll state is filed; it stays null from clearScrollState
     * until the next bindScrollState.
     */
    private var selectedKey: String? = null
        set(value) {
            field = value
        }

    /**
     * Both are null in the base class; subclasses override one of them so that the handler tracks
     * that child.
     */
    protected open val recyclerView: RecyclerView? = null
    protected open val viewPager: ViewPager2? = null

    /**
     * Always the key from the last bindScrollState call, or null after clearScrollState.
     */
    override val scrollKey: String?
        get() = selectedKey

    /**
     * The key is set before setup so that the handler, which receives this holder, already sees
     * the new key.
     */
    fun bindScrollState(key: String?) {
        selectedKey = key
        recyclerView?.let { scrollStateHolder?.setupRecyclerView(it, this) }
        viewPager?.let { scrollStateHolder?.setupViewPager(it, this) }
    }

    /**
     * Restores whatever the handler saved under the current key; it has no effect if nothing was
     * set up.
     */
    fun restoreScrollState() {
        recyclerView?.let { scrollStateHolder?.restoreRecyclerViewState(it, this) }
        viewPager?.let { scrollStateHolder?.restoreViewPagerState(it, this) }
    }

    /**
     * Saving must come before resetting the pager and nulling the key; in the other order,
     * position 0 would be saved, or it would be saved under a null key.
     */
    fun clearScrollState() {
        recyclerView?.let { scrollStateHolder?.saveRecyclerViewState(it, this) }
        viewPager?.let {
            scrollStateHolder?.saveViewPagerState(it.currentItem, this)
            // Resets the ViewPager2 to the first item (position 0) without smooth scrolling.
            it.setCurrentItem(0, false)
        }

        selectedKey = null
    }

    /**
     * Built without a FeedbackHandler, so the inherited scroll methods do nothing here.
     */
    class AdViewHolder(
        private val binding: FrameLabelBinding,
        private val adSize: AdSize
    ) : ScrollableViewHolder(binding) {

        /**
         * Labels the slot for accessibility, then loads a live ad when the feature flag is on, and
         * otherwise shows a static placeholder.
         */
        fun bindAd(adParameters: AdParameters, adPosition: Int) {
            AccessibilityHelper.setLinkDelegate(
                binding.rootLayout,
                binding.rootLayout.resources.getString(StringIds.advertisement),
            )

            // The correlator reaches the ad network as an AdMobAdapter extra, which requests
            // sharing the same correlator can use to relate their ads.
            val correlatorBundle = Bundle().apply {
                putString("correlator", adParameters.correlator)
            }
            if (FeatureFlag.isEnabled()) {
                loadAd(adParameters, adPosition, correlatorBundle)
            } else {
                showPlaceholder()
            }
        }

        private fun loadAd(
            adParameters: AdParameters,
            adPosition: Int,
            correlatorBundle: Bundle
        ) {
            // For example, adPosition 3 is sent as targeting "pos" = "3", together with the
            // publisher-provided id.
            val adRequest: AdRequest = AdManagerAdRequest.Builder()
                .setPublisherProvidedId(adParameters.ppid)
                .addCustomTargeting("pos", adPosition.toString())
                .addNetworkExtrasBundle(AdMobAdapter::class.java, correlatorBundle).build()
            // On failure the whole slot collapses to GONE, so a failed ad leaves no empty gap; it
            // reappears only when a later load succeeds.
            val adListener: AdListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("Ads", "Failed to load Ad: $error")
                    binding.rootLayout.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    binding.rootLayout.visibility = View.VISIBLE
                }
            }

            // A new ad view is built on each bind and takes its size from the holder and its unit
            // id from the parameters.
            val adManagerAdView = AdManagerAdView(binding.root.context).apply {
                adSize = this@AdViewHolder.adSize
                adUnitId = adParameters.adUnitId
                setAdListener(adListener)
            }

            (binding.frame.getChildAt(0) as? AdManagerAdView)?.destroy()
            // Any previous ad view was destroyed just above, so after each bind the frame holds
            // exactly one ad view.
            binding.frame.removeAllViews()
            binding.frame.addView(adManagerAdView)

            // Loading starts only after the view is attached; the listener then decides
            // visibility.
            adManagerAdView.loadAd(adRequest)
        }

        /**
         * Replaces the frame's content with a centred static image and shows the slot at once,
         * without waiting for any listener.
         */
        private fun showPlaceholder() {
            binding.frame.removeAllViews()
            binding.frame.addView(
                ImageView(binding.root.context).apply {
                    setImageResource(AdDrawables.ad_placeholder)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
            )
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Overrides viewPager, so the scroll handling saves and restores the carousel's current page.
     */
    class CarouselViewHolder(
        private val binding: HubTabsBinding,
        private val deviceConfig: CurrentDeviceConfig,
        scrollStateHolder: FeedbackHandler? = null,
        private val marginLayout: MarginLayout? = null
    ) : ScrollableViewHolder(binding, scrollStateHolder) {
        override val viewPager: ViewPager2 = binding.viewPager

        /**
         * updateItems must run before configureTabs, because the tab count it reads comes from the
         * mediator attached to the adapter during updateItems.
         */
        fun bindCarousel(
            carousel: CarouselItem,
            carouselAdapter: CarouselAdapter?,
            userTierChanged: Boolean = false
        ) {
            updateItems(carousel.items, carouselAdapter, userTierChanged)
            configureTabs()
            applyMargins()
        }

        private fun applyMargins() {
            // Without a margin layout, the pager keeps its existing padding and margins.
            marginLayout ?: return
            // Tablets get padding, which shows neighbouring pages because clipping is turned off;
            // other devices get margins around the pager instead.
            when (deviceConfig.device.deviceType) {
                DeviceType.TABLET -> {
                    binding.viewPager.setPadding(
                        marginLayout.start,
                        marginLayout.top,
                        marginLayout.end,
                        marginLayout.bottom
                    )
                }

                else -> {
                    // If the parent's layout params do not support margins, no spacing is applied.
                    val marginLayoutParams = binding.viewPager.layoutParams as? ViewGroup.MarginLayoutParams
                        ?: return
                    marginLayoutParams.topMargin = marginLayout.top
                    marginLayoutParams.bottomMargin = marginLayout.bottom
                    marginLayoutParams.rightMargin = marginLayout.end
                    marginLayoutParams.leftMargin = marginLayout.start
                }
            }
        }

        private fun configureTabs() {
            binding.tabLayout.apply {
                // Hides or shows the tab strip depending on whether exactly one tab exists.
                visibility = visibilityIfGone(tabCount == 1)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }

        private fun updateItems(
            items: List<LineupItem>,
            carouselAdapter: CarouselAdapter?,
            userTierChanged: Boolean
        ) {
            binding.viewPager.apply {
                // Setup runs only on the first bind of a holder. Later binds, even with a
                // different carouselAdapter, only resubmit items to the adapter installed first.
                if (adapter == null) {
                    adapter = carouselAdapter
                    // Turning off clipping lets neighbouring pages draw into the padding area
                    // instead of being cut off.
                    clipToPadding = false
                    clipChildren = false
                    // Keeps up to four pages on each side of the current page attached.
                    offscreenPageLimit = 4
                    when (deviceConfig.device.deviceType) {
                        DeviceType.TABLET -> {
                            // On tablets, pages are separated by a fixed 24-pixel gap; other
                            // devices use the child page transformer.
                            setPageTransformer(
                                MarginPageTransformer(24)
                            )
                        }

                        else -> setPageTransformer(ChildPageTransformer())
                    }
                    // The mediator builds one tab per adapter page and styles each tab through
                    // configureTab.
                    TabLayoutMediator(
                        binding.tabLayout,
                        this,
                        this@CarouselViewHolder::configureTab,
                    ).attach()
                }
            }
            (binding.viewPager.adapter as CarouselAdapter).submitItems(items, userTierChanged)
        }

        /**
         * Tabs act only as page indicators: they are hidden from accessibility and are neither
         * clickable nor focusable, so the pager is driven by swiping.
         */
        private fun configureTab(tab: TabLayout.Tab, position: Int) {
            tab.view.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                isClickable = false
                isFocusable = false
            }
        }
    }

    /**
     * Overrides recyclerView, so the scroll handling tracks this lineup's nested list.
     */
    class LineupViewHolder(
        private val binding: LineupBinding2,
        private val lineupNavigator: LineupNavigator,
        scrollStateHolder: FeedbackHandler? = null
    ) : ScrollableViewHolder(binding, scrollStateHolder) {
        override val recyclerView: RecyclerView = binding.lineupView.recyclerView

        /**
         * The navigator and the data are passed into the binding's variables, and the layout
         * renders from them.
         */
        fun bindLineup(lineupData: LineupData) {
            binding.setLineup(lineupNavigator)
            binding.setState(lineupData)
        }
    }

    /**
     * Like LineupViewHolder, it exposes its nested list for scroll handling, but it binds more
     * state.
     */
    class MultiLineupViewHolder(
        private val binding: IxmeTroBinding, private val lineupNavigator: LineupNavigator,
        scrollStateHolder: FeedbackHandler? = null
    ) : ScrollableViewHolder(binding, scrollStateHolder) {
        override val recyclerView: RecyclerView = binding.lineupView.recyclerView

        /**
         * Each argument goes to a binding setter whose name differs from the parameter's, for
         * example lineupData goes to setItemListener, so follow the setter names when changing the
         * layout.
         */
        fun bindMultiLineup(
            lineupData: LineupData,
            ixmeTroUIEmptyState: LineupEmptyState?,
            multiLineupImageRequestListener: Toggleable,
            shouldBlurIxmeTroOnImageLoaded: Boolean
        ) {
            binding.setLineupItem(lineupNavigator)
            binding.setItemListener(lineupData)
            binding.setLineupViewModel(ixmeTroUIEmptyState)
            binding.setFooterItem(multiLineupImageRequestListener)
            binding.setHasLineup(shouldBlurIxmeTroOnImageLoaded)
        }
    }
}
