/*
 * Sets up a demo screen that shows three horizontal lineups of media cards, one each for 16:9, 1:1
 * and 2:3 images, with every card in a row given the same forced pixel size. onCreateView inflates
 * the binding and stores it, and onViewCreated then calls setupLineups, which builds each item
 * list and binds it to one of the three LineupView instances in the layout. Building a list reads
 * one of three lazy size fields, so the first build for each ratio runs cardSizeFor against the
 * attached activity's screen metrics and caches the result for the fragment instance. Only the top
 * lineup gets a navigator, which shows toasts for card clicks, and a call-to-action button; the
 * footer gets a sponsor line instead. The binding must be set before setupLineups runs, and the
 * size and string lookups need the fragment to be attached.
 */
package app.demo.lineup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.content.base.Card
import app.content.base.CardDimension
import app.content.base.CardImage
import app.content.base.Lineup
import app.content.base.LineupCta
import app.content.base.Sponsor
import app.content.items.MediaCardItem
import app.content.model.Badge
import app.content.model.BadgeType
import app.content.model.ImageRatio
import app.content.model.Tier
import app.carousel.ui.BaseFragment
import app.strings.AppStrings
import device.CurrentDeviceConfig
import device.DeviceUtils
import device.DeviceUtils.currentScreenOrientation
import device.DeviceUtils.defaultBrand
import easteregg.databinding.SystemDesignLineupsBinding
import ott.android.component.shared.views.lineup.LineupNavigator
import ott.android.component.shared.views.lineup.LineupView
import ui.sizing.ImageSizer

/**
 * Demo for playing with Lineup component
 */
class LineupDemoFragment : BaseFragment() {

    /**
     * The size helper is a private extension on Fragment kept in the companion, so it has no state
     * of its own and takes activity and context from its receiver; the lazy fields below call it
     * with this fragment as the receiver.
     */
    companion object {
        // Ensure all cards share exactly the same sizes based on a common ratio
        private fun androidx.fragment.app.Fragment.cardSizeFor(ratio: String): CardDimension {
            // The helper must only run while the fragment is attached: before that activity is
            // null, the cast throws, and requireContext below would also throw. In this class it
            // first runs from setupLineups during onViewCreated, so the fragment is attached.
            val device = DeviceUtils.currentDevice(activity as Activity)
            // Refers to the ImageSizer object directly, with no instance created, so every call
            // shares the same sizer.
            val imageSizer = ImageSizer
            // Bundles the device, its current orientation and the default brand so the sizer can
            // choose a height factor for this exact setup; orientation is read on each call, but
            // the lazy fields mean each ratio is measured only once.
            val deviceConfig = CurrentDeviceConfig(
                device = device,
                screenOrientation = currentScreenOrientation(requireContext()),
                appBrand = defaultBrand()
            )
            // Turns the ratio string passed in ("16:9", "2:3" or "1:1" in this class) into an
            // ImageRatio for the sizer; the same string is parsed again two lines below to get its
            // float value.
            val imageRatio = ImageRatio.fromRatio(ratio)
            // The factor comes from the sizer given the device setup, ratio and resources; it is
            // used below as a fraction of the screen width, not as a height.
            val heightFactor = imageSizer.getHeightFactor(deviceConfig, imageRatio, requireContext().resources)
            // Card width is the screen width scaled by the factor and cut toward zero by toInt;
            // for example a 1080 px wide screen with a factor of 0.3 gives a card 324 px wide.
            val width = (device.screenMetrics.width * heightFactor).toInt()
            // Height is the width divided by the ratio's float value, cut toward zero again;
            // continuing the example, a float value of 1.5 gives 324 / 1.5 = 216 px. Because
            // height comes from the already cut width, every card of one ratio ends up with
            // identical integer sizes.
            val height = (width / ImageRatio.fromRatio(ratio).floatValue).toInt()
            // Returned sizes go into each CardImage's enforcedDimension, so all cards in a row
            // share one width and height.
            return CardDimension(width, height)
        }

    }

    /**
     * lateinit because the binding only exists after onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so setupLineups must not run earlier.
     */
    private lateinit var binding: SystemDesignLineupsBinding
    // One size per ratio, computed once
    private val sixteenByNineSize: CardDimension by lazy { cardSizeFor("16:9") }
    /**
     * Used only by the poster list, whose images are tagged ImageRatio.POSTER while the size is
     * measured from "2:3".
     */
    private val twoByThreeSize: CardDimension by lazy { cardSizeFor("2:3") }
    /**
     * Used only by the square list; like the other two it is computed on the first read and reused
     * after that, including when the list is built again.
     */
    private val squareSize: CardDimension by lazy { cardSizeFor("1:1") }

    /**
     * Returns a new list of ten cards on every call, all with null key and mediaId, the PREMIUM
     * tier, a "Trending" badge, progress bars on, and a duration of 100, so each progress value
     * also reads as a share out of a hundred. Two items have no imageUrl and pass only ratio and
     * size. Reading sixteenByNineSize here is what first triggers its lazy computation.
     */
    private fun buildSixteenByNineItems() = listOf(
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 40,
            duration = 100L,
            title = "War Of The Worlds",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 02",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/show/perso/media_war_of_the_worlds_logo_title_v04.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 90,
            duration = 100L,
            title = "The Bad Guys",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 04",
            image = CardImage(dimensionRatio = ImageRatio.SIXTEEN_BY_NINE, enforcedDimension = sixteenByNineSize),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 10,
            duration = 100L,
            title = "Disappearance At Cli",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 09",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/episode/perso/media_films_disappearance_at_cli[…]poster_v01.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 28,
            duration = 100L,
            title = "Les Mecs",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 01",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/lesmecs.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 91,
            duration = 100L,
            title = "Plan B1",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 12",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/planb1.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 67,
            duration = 100L,
            title = "Latraque",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 19",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/latraque.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 10,
            duration = 100L,
            title = "Parasite",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 05",
            image = CardImage(dimensionRatio = ImageRatio.SIXTEEN_BY_NINE, enforcedDimension = sixteenByNineSize),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 87,
            duration = 100L,
            title = "District 31H",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 4449",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/district31h.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 55,
            duration = 100L,
            title = "Apres",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 03",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/apres.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 45,
            duration = 100L,
            title = "Tout Le Monde Enparle 4",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 08",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/toutlemondeenparle4.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SIXTEEN_BY_NINE,
                enforcedDimension = sixteenByNineSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
    )

    /**
     * Builds six cards with the same titles and progress as the first six 16:9 items, but every
     * image is tagged SQUARE and forced to squareSize; the second item again has no imageUrl. Some
     * URLs are shared with the 16:9 list, so the same source images are shown at a 1:1 size.
     */
    private fun buildSquareItems() = listOf(
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 40,
            duration = 100L,
            title = "War Of The Worlds",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 02",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/show/perso/media_war_of_the_worlds_logo_title_v04.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.SQUARE,
                enforcedDimension = squareSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 90,
            duration = 100L,
            title = "The Bad Guys",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 04",
            image = CardImage(dimensionRatio = ImageRatio.SQUARE, enforcedDimension = squareSize),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 10,
            duration = 100L,
            title = "Disappearance At Cli",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 09",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/episode/perso/media_films_disappearance_at_cli[…]poster_v01.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.SQUARE,
                enforcedDimension = squareSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 28,
            duration = 100L,
            title = "Les Mecs",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 01",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/lesmecs.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SQUARE,
                enforcedDimension = squareSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 91,
            duration = 100L,
            title = "Plan B1",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 12",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/planb1.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SQUARE,
                enforcedDimension = squareSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 67,
            duration = 100L,
            title = "Latraque",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 19",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/latraque.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.SQUARE,
                enforcedDimension = squareSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
    )

    /**
     * Builds ten cards tagged POSTER and forced to twoByThreeSize. Here only the second item has
     * no imageUrl, since the seventh item gets its URL inline. The last item's infoTitle differs
     * from its 16:9 counterpart, which is the only text difference between the two lists.
     */
    private fun buildPosterItems() = listOf(
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 40,
            duration = 100L,
            title = "War Of The Worlds",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 02",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/show/perso/media_war_of_the_worlds_logo_title_v04.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 90,
            duration = 100L,
            title = "The Bad Guys",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 04",
            image = CardImage(dimensionRatio = ImageRatio.POSTER, enforcedDimension = twoByThreeSize),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 10,
            duration = 100L,
            title = "Disappearance At Cli",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 09",
            image = CardImage(
                imageUrl = "https://images.media-one.example/v1/synps-media/episode/perso/media_films_disappearance_at_cli[…]poster_v01.jpg?impolicy=ott&im=Resize=(_Size_)&quality=85",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 28,
            duration = 100L,
            title = "Les Mecs",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 01",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/lesmecs.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 91,
            duration = 100L,
            title = "Plan B1",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 12",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/planb1.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 67,
            duration = 100L,
            title = "Latraque",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 19",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/latraque.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 10,
            duration = 100L,
            title = "Parasite",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 05",
            image = CardImage(imageUrl = "https://images.media-two.example/v1/emissions/16x9/parasite.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75", dimensionRatio = ImageRatio.POSTER, enforcedDimension = twoByThreeSize),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 87,
            duration = 100L,
            title = "District 31H",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 4449",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/district31h.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 55,
            duration = 100L,
            title = "Apres",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 03",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/apres.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
        MediaCardItem(
            key = null,
            mediaId = null,
            progress = 45,
            duration = 100L,
            title = "Tout Le Monde Enparle 4",
            badge = Badge(BadgeType.DEFAULT, "Trending"),
            infoTitle = "Season 09",
            image = CardImage(
                imageUrl = "https://images.media-two.example/v1/emissions/16x9/toutlemondeenparle4.jpg?impolicy=ott&im=Resize=(_Size_)&quality=75",
                dimensionRatio = ImageRatio.POSTER,
                enforcedDimension = twoByThreeSize
            ),
            navigation = app.content.base.Navigation(),
            itemTier = Tier.PREMIUM,
            isProgressBarEnabled = true,
        ),
    )

    /**
     * Binds the three lineups in the layout from top to footer, and has to run after binding is
     * assigned. Each call builds fresh item lists, but the card sizes come from the cached lazy
     * fields.
     */
    private fun setupLineups() {
        // Local helper used as the CTA click action; it takes the lineup only for its context, and
        // the clicked view it is given is not read.
        fun showTryPremiumToast(lineupView: LineupView, view: View) {
            // Toast.LENGTH_LONG with show() queues the message on the platform's toast display;
            // nothing else changes.
            Toast.makeText(lineupView.context, "Try premium CTA has been clicked...", Toast.LENGTH_LONG).show()
        }

        // Kept in a local so the navigator and CTA lambdas below can reach its context for their
        // toasts.
        val topView: LineupView = binding.lineupTop
        // The navigator object is created here as an anonymous LineupNavigator and given only to
        // the top lineup; the bottom and footer lineups are bound with no navigator.
        topView.withNavigator(object : LineupNavigator {
            // Callback for a card-level click; in this demo its toast calls the click a see-more
            // card click and does not read the item.
            override fun onItemClicked(item: Card) {
                // Uses the top view's context, which is valid while the view is attached, so the
                // toast can be shown from inside the callback.
                Toast.makeText(
                    topView.context,
                    "Seemore card has been clicked",
                    Toast.LENGTH_LONG,
                ).show()
            }

            // The URL argument is not read.
            override fun navigateToUrl(navigationUrl: String) {
                // No-op for demo
            }
            // Callback for an action on a specific card; unlike onItemClicked it reads the card's
            // title and puts it into the message.
            override fun onItemAction(item: Card) {
                // Builds the text from item.title as given, so a card with an empty title still
                // shows the message with empty angle brackets.
                Toast.makeText(
                    topView.context,
                    "Card with title <${item.title}> has been clicked",
                    Toast.LENGTH_LONG,
                ).show()
            }

            // The CTA button's own click is handled by the clickListener in the LineupCta set
            // below, not by this callback.
            override fun onCtaClicked(ctaUrl: String) {
                // No-op for demo
            }


        })
        // Items and extras are set on one LineupData before binding: apply runs withTitle and
        // withCta on the new object and then returns that same object, so bindData receives it
        // already configured.
        topView.bindData(
            Lineup.LineupData(
                items = buildSixteenByNineItems(),
            ).apply {
                // Heading text is set in code, not taken from string resources.
                withTitle("16:9 Cards")
                // getString needs an attached fragment and throws otherwise; here it runs from
                // onViewCreated. The listener gets the clicked view and passes it on along with
                // the top lineup.
                withCta(
                    LineupCta(
                        ctaText = getString(AppStrings.try_premium),
                        clickListener = { view -> showTryPremiumToast(topView, view) },
                    ),
                )
            },
        )

        // Square row: title only, with no CTA, sponsor or navigator.
        binding.lineupBottom.bindData(
            Lineup.LineupData(
                items = buildSquareItems(),
            ).apply { withTitle("1:1 Cards") },
        )
        // Poster row: gets a title and a sponsor but no CTA and no navigator.
        binding.lineupFooter.bindData(
            Lineup.LineupData(
                items = buildPosterItems(),
            ).apply {
                // Heading names the 2:3 ratio that the cards' size is measured from.
                withTitle("2:3 Cards")
                // The sponsor takes a label and a logo image URL; how the logo is loaded and sized
                // is up to the lineup view.
                withSponsor(Sponsor(title = "Brought to you in part by", url = "https://images.media-two.example/v1/emissions/perso/logo_douteraisonnable.png?impolicy=ott&im=Resize=(_Size_)&quality=85"))
            },
        )
    }

    /**
     * Creates the view hierarchy and stores the binding that onViewCreated and setupLineups read
     * next.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // also assigns the binding before the root is returned, and false keeps the inflated root
        // out of the container, since the fragment system attaches the returned view itself.
        return SystemDesignLineupsBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }

    /**
     * Runs after onCreateView has returned the root, so binding is set and the fragment is
     * attached here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calls the base fragment's own setup first, before the lineups are bound.
        super.onViewCreated(view, savedInstanceState)

        // Binding here means each lineup is filled every time the view is created again, while the
        // cached card sizes stay the same for this fragment instance.
        setupLineups()
    }
}
