/*
 * Serves a fixed set of Compose TextStyle values from one singleton. Each public property has only
 * a getter that reads the value of a private Lazy, so the matching style function runs on the
 * first read of that property and never again. For example, the first read of caption calls
 * captionStyle() through captionLazy, and later reads return that same TextStyle instance.
 * Touching the object creates every Lazy wrapper but builds no style. Because values are kept for
 * the life of the process, whatever a style function reads is fixed at its first call.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import kotlin.Lazy

// Each value is built by its factory on first access and cached afterwards.
object ThemeColors {
    /**
     * These must stay getters rather than stored initializers. Object properties initialize in
     * declaration order, and a stored value here would read its Lazy field before that field is
     * assigned further down, failing with a null reference.
     */
    val badgeSmall: TextStyle get() = badgeSmallLazy.value
    val paragraphLarge: TextStyle get() = paragraphLargeLazy.value
    val paragraphSmall: TextStyle get() = paragraphSmallLazy.value
    val displayExtraLarge: TextStyle get() = displayExtraLargeLazy.value
    val displaySmall: TextStyle get() = displaySmallLazy.value
    val displayExtraSmall: TextStyle get() = displayExtraSmallLazy.value
    val hintSmall: TextStyle get() = hintSmallLazy.value
    val footnoteSmall: TextStyle get() = footnoteSmallLazy.value
    val headingMedium: TextStyle get() = headingMediumLazy.value
    val overlineMedium: TextStyle get() = overlineMediumLazy.value
    val overlineSmall: TextStyle get() = overlineSmallLazy.value
    val titleSmall: TextStyle get() = titleSmallLazy.value
    val subtitleLarge: TextStyle get() = subtitleLargeLazy.value
    val bodyLarge: TextStyle get() = bodyLargeLazy.value
    val caption: TextStyle get() = captionLazy.value
    val labelMedium: TextStyle get() = labelMediumLazy.value
    val labelLarge: TextStyle get() = labelLargeLazy.value

    private val titleLargeLazy: Lazy<TextStyle> = lazy { titleLargeStyle() }

    private val titleSmallLazy: Lazy<TextStyle> = lazy { titleSmallStyle() }

    private val subtitleLargeLazy: Lazy<TextStyle> = lazy { subtitleLargeStyle() }

    private val subtitleMediumLazy: Lazy<TextStyle> = lazy { subtitleMediumStyle() }

    private val subtitleSmallLazy: Lazy<TextStyle> = lazy { subtitleSmallStyle() }

    /**
     * lazy without a mode argument is synchronized. If two threads read the same style at once,
     * its function still runs only once, and if the function throws, nothing is cached and the
     * next read calls it again.
     */
    private val bodyLargeLazy: Lazy<TextStyle> = lazy { bodyLargeStyle() }

    private val bodySmallLazy: Lazy<TextStyle> = lazy { bodySmallStyle() }

    private val captionLazy: Lazy<TextStyle> = lazy { captionStyle() }

    private val labelLargeLazy: Lazy<TextStyle> = lazy { labelLargeStyle() }

    private val labelMediumLazy: Lazy<TextStyle> = lazy { labelMediumStyle() }

    private val labelSmallLazy: Lazy<TextStyle> = lazy { labelSmallStyle() }

    private val headingLargeLazy: Lazy<TextStyle> = lazy { headingLargeStyle() }

    private val headingMediumLazy: Lazy<TextStyle> = lazy { headingMediumStyle() }

    private val headingSmallLazy: Lazy<TextStyle> = lazy { headingSmallStyle() }

    private val headingExtraSmallLazy: Lazy<TextStyle> = lazy { headingExtraSmallStyle() }

    private val buttonLargeLazy: Lazy<TextStyle> = lazy { buttonLargeStyle() }

    private val buttonMediumLazy: Lazy<TextStyle> = lazy { buttonMediumStyle() }

    private val buttonSmallLazy: Lazy<TextStyle> = lazy { buttonSmallStyle() }

    private val overlineLargeLazy: Lazy<TextStyle> = lazy { overlineLargeStyle() }

    private val overlineMediumLazy: Lazy<TextStyle> = lazy { overlineMediumStyle() }

    private val overlineSmallLazy: Lazy<TextStyle> = lazy { overlineSmallStyle() }

    private val noteLargeLazy: Lazy<TextStyle> = lazy { noteLargeStyle() }

    private val noteMediumLazy: Lazy<TextStyle> = lazy { noteMediumStyle() }

    private val noteSmallLazy: Lazy<TextStyle> = lazy { noteSmallStyle() }

    private val displayExtraLargeLazy: Lazy<TextStyle> = lazy { displayExtraLargeStyle() }

    private val displayLargeLazy: Lazy<TextStyle> = lazy { displayLargeStyle() }

    private val displayMediumLazy: Lazy<TextStyle> = lazy { displayMediumStyle() }

    private val displaySmallLazy: Lazy<TextStyle> = lazy { displaySmallStyle() }

    private val displayExtraSmallLazy: Lazy<TextStyle> = lazy { displayExtraSmallStyle() }

    private val paragraphLargeLazy: Lazy<TextStyle> = lazy { paragraphLargeStyle() }

    private val paragraphMediumLazy: Lazy<TextStyle> = lazy { paragraphMediumStyle() }

    private val paragraphSmallLazy: Lazy<TextStyle> = lazy { paragraphSmallStyle() }

    private val paragraphExtraSmallLazy: Lazy<TextStyle> = lazy { paragraphExtraSmallStyle() }

    private val badgeLargeLazy: Lazy<TextStyle> = lazy { badgeLargeStyle() }

    private val badgeSmallLazy: Lazy<TextStyle> = lazy { badgeSmallStyle() }

    private val footnoteLargeLazy: Lazy<TextStyle> = lazy { footnoteLargeStyle() }

    private val footnoteSmallLazy: Lazy<TextStyle> = lazy { footnoteSmallStyle() }

    private val hintLargeLazy: Lazy<TextStyle> = lazy { hintLargeStyle() }

    /**
     * The lambda is not a composable scope, so each style function must be an ordinary function
     * and cannot read composition locals such as the current MaterialTheme.
     */
    private val hintSmallLazy: Lazy<TextStyle> = lazy { hintSmallStyle() }
}
