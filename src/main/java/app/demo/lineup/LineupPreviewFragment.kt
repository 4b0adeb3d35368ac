/*
 * Shows a static preview of lineup cards. It inflates a layout holding four cards and binds each
 * one to a hand-built sample item: a banner with a badge, a timed item with a remote image, a
 * media card carrying the value 50, and a "See More" label card. onCreateView must run first,
 * because it sets the binding that onViewCreated then fills.
 */
package app.demo.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Navigation
import app.content.items.BannerCardItem
import app.content.items.LabelCardItem
import app.content.items.MediaCardItem
import app.content.items.TimedItem
import app.content.model.Badge
import app.content.model.BadgeType
import app.content.model.ImageRatio
import app.content.model.Tier
import app.carousel.ui.BaseFragment
import easteregg.databinding.SystemDesignLineupCardsBinding

/**
 * The content is fixed in code and savedInstanceState is never read, so recreating the fragment
 * rebuilds the same four cards.
 */
class LineupPreviewFragment : BaseFragment() {

    /**
     * Set in onCreateView and replaced on each new view. It is never cleared, and reading it
     * before the first inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SystemDesignLineupCardsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter.
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SystemDesignLineupCardsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Every bind call passes the same trailing arguments: two nulls and Tier.STANDARD. Every
     * sample image uses a 16:9 ratio with CardDimension(-1, 0), and two of them have a null URL.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Standard
        binding.lineupCard1.bind(
            BannerCardItem(
                null,
                "Some text that may be too long just to fully test the title. I see that it respects the two lines max.",
                null,
                null,
                Badge(BadgeType.DEFAULT, "Badge"),
                Tier.PREMIUM,
                CardImage(null, ImageRatio.SIXTEEN_BY_NINE, CardDimension(-1, 0)),
                CardImage(null, ImageRatio.SIXTEEN_BY_NINE, CardDimension(-1, 0)),
                null,
                Navigation()
            ), null, null, Tier.STANDARD
        )

        // Live
        binding.lineupCard2.bind(
            TimedItem(
                null,
                "New Season",
                null,
                null,
                null,
                CardImage("https://images.broadcaster.example/v1/show/logo_title.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                    ImageRatio.SIXTEEN_BY_NINE,
                    CardDimension(-1, 0)),
                Tier.PREMIUM,
                Navigation(),
                null,
                null,
                null,
                null,
                false,
                null
            ), null, null, Tier.STANDARD
        )

        // Progress
        binding.lineupCard3.bind(
            MediaCardItem(
                null,
                null,
                50,
                0L,
                "New Season",
                Badge(BadgeType.DEFAULT, "Badge"),
                "Subtitle1 | Subtitle2",
                CardImage("https://images.streamer.example/v1/emissions/16x9/show4.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85", ImageRatio.SIXTEEN_BY_NINE, CardDimension(-1, 0)),
                Navigation(),
                Tier.PREMIUM,
                true
            ), null, null, Tier.STANDARD
        )

        // Reach End
        binding.lineupCard4.bind(
            LabelCardItem(
                null,
                "See More",
                null,
                null,
                null,
                Tier.STANDARD,
                CardImage(null, ImageRatio.SIXTEEN_BY_NINE, CardDimension(-1, 0)),
                Navigation()
            ), null, null, Tier.STANDARD
        )
    }

    /**
     * Declares no members.
     */
    companion object
}
