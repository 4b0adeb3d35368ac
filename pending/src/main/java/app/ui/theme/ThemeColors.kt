package app.ui.theme

import kotlin.Lazy
import x0.G_2

// Each value is built by its factory on first access and cached afterwards.
object ThemeColors {
    /**
     * These stay get() accessors on purpose. A stored initializer here would run during object
     * setup, before the Lazy fields below are assigned, so it would read null and fail.
     */
    val badgeSmall: G_2 get() = badgeSmallLazy.value
    val paragraphLarge: G_2 get() = paragraphLargeLazy.value
    val paragraphSmall: G_2 get() = paragraphSmallLazy.value
    val displayExtraLarge: G_2 get() = displayExtraLargeLazy.value
    val displaySmall: G_2 get() = displaySmallLazy.value
    val displayExtraSmall: G_2 get() = displayExtraSmallLazy.value
    val hintSmall: G_2 get() = hintSmallLazy.value
    val footnoteSmall: G_2 get() = footnoteSmallLazy.value
    val headingMedium: G_2 get() = headingMediumLazy.value
    val overlineMedium: G_2 get() = overlineMediumLazy.value
    val overlineSmall: G_2 get() = overlineSmallLazy.value
    val titleSmall: G_2 get() = titleSmallLazy.value
    val subtitleLarge: G_2 get() = subtitleLargeLazy.value
    val bodyLarge: G_2 get() = bodyLargeLazy.value
    val caption: G_2 get() = captionLazy.value
    val labelMedium: G_2 get() = labelMediumLazy.value
    val labelLarge: G_2 get() = labelLargeLazy.value

    /**
     * lazy defaults to synchronized mode, so concurrent first reads still run each factory exactly
     * once and all see the same instance.
     */
    private val titleLargeLazy: Lazy<G_2> = lazy { titleLargeStyle() }

    private val titleSmallLazy: Lazy<G_2> = lazy { titleSmallStyle() }

    private val subtitleLargeLazy: Lazy<G_2> = lazy { subtitleLargeStyle() }

    private val subtitleMediumLazy: Lazy<G_2> = lazy { subtitleMediumStyle() }

    private val subtitleSmallLazy: Lazy<G_2> = lazy { subtitleSmallStyle() }

    private val bodyLargeLazy: Lazy<G_2> = lazy { bodyLargeStyle() }

    private val bodySmallLazy: Lazy<G_2> = lazy { bodySmallStyle() }

    private val captionLazy: Lazy<G_2> = lazy { captionStyle() }

    private val labelLargeLazy: Lazy<G_2> = lazy { labelLargeStyle() }

    private val labelMediumLazy: Lazy<G_2> = lazy { labelMediumStyle() }

    private val labelSmallLazy: Lazy<G_2> = lazy { labelSmallStyle() }

    private val headingLargeLazy: Lazy<G_2> = lazy { headingLargeStyle() }

    private val headingMediumLazy: Lazy<G_2> = lazy { headingMediumStyle() }

    private val headingSmallLazy: Lazy<G_2> = lazy { headingSmallStyle() }

    private val headingExtraSmallLazy: Lazy<G_2> = lazy { headingExtraSmallStyle() }

    private val buttonLargeLazy: Lazy<G_2> = lazy { buttonLargeStyle() }

    private val buttonMediumLazy: Lazy<G_2> = lazy { buttonMediumStyle() }

    private val buttonSmallLazy: Lazy<G_2> = lazy { buttonSmallStyle() }

    private val overlineLargeLazy: Lazy<G_2> = lazy { overlineLargeStyle() }

    private val overlineMediumLazy: Lazy<G_2> = lazy { overlineMediumStyle() }

    private val overlineSmallLazy: Lazy<G_2> = lazy { overlineSmallStyle() }

    private val noteLargeLazy: Lazy<G_2> = lazy { noteLargeStyle() }

    private val noteMediumLazy: Lazy<G_2> = lazy { noteMediumStyle() }

    private val noteSmallLazy: Lazy<G_2> = lazy { noteSmallStyle() }

    private val displayExtraLargeLazy: Lazy<G_2> = lazy { displayExtraLargeStyle() }

    private val displayLargeLazy: Lazy<G_2> = lazy { displayLargeStyle() }

    private val displayMediumLazy: Lazy<G_2> = lazy { displayMediumStyle() }

    private val displaySmallLazy: Lazy<G_2> = lazy { displaySmallStyle() }

    private val displayExtraSmallLazy: Lazy<G_2> = lazy { displayExtraSmallStyle() }

    private val paragraphLargeLazy: Lazy<G_2> = lazy { paragraphLargeStyle() }

    private val paragraphMediumLazy: Lazy<G_2> = lazy { paragraphMediumStyle() }

    private val paragraphSmallLazy: Lazy<G_2> = lazy { paragraphSmallStyle() }

    private val paragraphExtraSmallLazy: Lazy<G_2> = lazy { paragraphExtraSmallStyle() }

    private val badgeLargeLazy: Lazy<G_2> = lazy { badgeLargeStyle() }

    private val badgeSmallLazy: Lazy<G_2> = lazy { badgeSmallStyle() }

    private val footnoteLargeLazy: Lazy<G_2> = lazy { footnoteLargeStyle() }

    private val footnoteSmallLazy: Lazy<G_2> = lazy { footnoteSmallStyle() }

    private val hintLargeLazy: Lazy<G_2> = lazy { hintLargeStyle() }

    private val hintSmallLazy: Lazy<G_2> = lazy { hintSmallStyle() }
}
