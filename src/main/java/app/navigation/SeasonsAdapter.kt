/*
 * Lists season buttons and tracks which one is selected. updateSeasons replaces the seasons, the
 * user tier and the selection together and redraws every row. A tap goes through seasonListener,
 * which forwards the season to the outer listener, records it as selected and redraws, so only the
 * button with that season number is shown selected. Each holder picks its button icon from tier
 * access and sets an accessibility delegate from the item count and its position.
 */
package app.navigation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.access.TierAccessChecker
import app.content.model.Tier
import app.databinding2.ButtonBinding4
import app.seasons.ClickListener
import app.show.bindings.bindIconButton
import app.show.bindings.seasonAccessibilityDelegate
import app.theme.DrawableIds
import ott.show.state.ViewData

class SeasonsAdapter(private val onSeasonChangedListener: ClickListener) :
    RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {
    private var seasons: List<ViewData> = emptyList()
    /**
     * Holds a season number compared against ViewData.seasonNumber, not a list position; null
     * means no button is selected.
     */
    private var selectedSeason: Int? = null
    /**
     * Stays STANDARD until the first updateSeasons call.
     */
    private var userTier = Tier.STANDARD

    /**
     * The outer listener is told first, and then the local selection is updated.
     */
    private val seasonListener = object : ClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSeasonChanged(season: Int) {
            onSeasonChangedListener.onSeasonChanged(season)
            selectedSeason = season
            // Both the previously selected button and the new one change, so every row is redrawn.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSeasons(userTier: Tier, items: List<ViewData>, selectedSeason: Int?) {
        this.userTier = userTier
        this.seasons = items
        this.selectedSeason = selectedSeason
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bindItem(userTier, seasons[position], selectedSeason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val binding =
            ButtonBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item count at creation is only a fallback; each bind reads the adapter's current
        // count as the season count for accessibility.
        return SeasonViewHolder(binding, seasonListener, itemCount)
    }

    /**
     * numberOfSeasons is used as the season count only while the holder has no binding adapter.
     */
    class SeasonViewHolder(
        private val binding: ButtonBinding4, private val delegateOnSeasonChangedListener: ClickListener,
        private val numberOfSeasons: Int

    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        private fun updateSeasonButton(seasonTier: Tier, userTier: Tier) {
            // Restriction is checked first, so a season that passes both checks gets the lock
            // icon; when neither check passes, all compound drawables are cleared so a reused
            // button drops its old icon.
            when {
                TierAccessChecker.isPremiumRestricted(seasonTier, userTier) -> {
                    bindIconButton(DrawableIds.seasonLock, binding.button)
                }

                TierAccessChecker.isPremiumAccessible(seasonTier, userTier) -> {
                    bindIconButton(DrawableIds.seasonPremium, binding.button)
                }

                else -> {
                    binding.button.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        fun bindItem(
            userTier: Tier, item: ViewData,
            selectedSeason: Int?
        ) {
            binding.viewModel = item
            binding.listener = delegateOnSeasonChangedListener

            // With selectedSeason 2, only the item whose seasonNumber is 2 is selected; a null
            // selection selects none.
            binding.button.isSelected =
                selectedSeason != null && item.seasonNumber == selectedSeason

            binding.button.text = item.title

            updateSeasonButton(item.tier, userTier)

            ViewCompat.setAccessibilityDelegate(
                binding.button,
                item.seasonAccessibilityDelegate(
                    bindingAdapter?.itemCount ?: numberOfSeasons, bindingAdapterPosition, userTier
                )
            )
        }
    }
}
