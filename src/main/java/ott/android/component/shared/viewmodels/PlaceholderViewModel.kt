/*
 * Holds the display state of a placeholder view (icon, title, paragraph, call-to-action, colors
 * and click handlers) as read-only state flows backed by private mutable flows. setContent is the
 * only writer. It resolves the drawable and color ids through the resource provider and replaces
 * every value at once. Views observe the exposed flows and call ctaOnClick or paragraphOnClick
 * when tapped.
 */
package ott.android.component.shared.viewmodels

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import icons.DrawableResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.resources2.ResourceProvider
import theme.AttrIds

class PlaceholderViewModel(private val resourcesService: ResourceProvider) : OttBaseViewModel() {

    private val titleFlow = MutableStateFlow<String?>(null)
    val titleState = titleFlow.asStateFlow()

    private val paragraphFlow = MutableStateFlow<CharSequence?>(null)
    val paragraphText = paragraphFlow.asStateFlow()

    private val ctaFlow = MutableStateFlow<String?>(null)
    val ctaState = ctaFlow.asStateFlow()

    private val iconFlow = MutableStateFlow<Drawable?>(null)
    val iconState = iconFlow.asStateFlow()

    private val ctaIconFlow = MutableStateFlow<Drawable?>(null)
    val ctaIconObservable = ctaIconFlow.asStateFlow()

    private val barColorFlow = MutableStateFlow(AttrIds.defaultColor)
    val barColorState = barColorFlow.asStateFlow()

    private val titleColorFlow = MutableStateFlow(AttrIds.defaultColor)
    val titleColorState = titleColorFlow.asStateFlow()

    private val paragraphVisibleFlow = MutableStateFlow(false)
    val paragraphVisibleState = paragraphVisibleFlow.asStateFlow()

    private val paragraphMovementFlow = MutableStateFlow<MovementMethod?>(null)
    val paragraphMovementObservable = paragraphMovementFlow.asStateFlow()

    /**
     * Defaults to a no-op. It is replaced on each setContent call.
     */
    var ctaOnClick: () -> Unit = {}
        private set

    var paragraphOnClick: (() -> Unit)? = null
        private set

    /**
     * Every call overwrites all of the state. An omitted argument takes its default rather than
     * keeping the earlier value, so callers must pass the full content each time.
     */
    fun setContent(
            @DrawableRes icon: Int? = DrawableResources.defaultIcon,
            title: String? = null,
            paragraph: CharSequence? = null,
            paragraphMovementMethod: MovementMethod? = null,
            cta: String? = null,
            @DrawableRes ctaIcon: Int? = DrawableResources.defaultCtaIcon,
            @AttrRes barColor: Int = AttrIds.defaultBarColor,
            @AttrRes titleColor: Int = AttrIds.defaultTitleColor,
            paragraphOnClick: (() -> Unit)? = null,
            ctaOnClick: () -> Unit = {},
    ) {
        // Passing null for an icon id clears that drawable instead of loading one.
        iconFlow.value = icon?.let { resourcesService.getDrawable(it) }
        titleFlow.value = title
        paragraphFlow.value = paragraph
        paragraphMovementFlow.value = paragraphMovementMethod
        ctaFlow.value = cta
        ctaIconFlow.value = ctaIcon?.let { resourcesService.getDrawable(it) }
        // Both colors are attribute ids read through getInteger, so the flows hold the resolved
        // integer values, not the ids.
        barColorFlow.value = resourcesService.getInteger(barColor)
        titleColorFlow.value = resourcesService.getInteger(titleColor)
        this.paragraphOnClick = paragraphOnClick
        // The paragraph is marked visible only when a click handler is given, whatever paragraph
        // text is passed.
        paragraphVisibleFlow.value = paragraphOnClick != null
        this.ctaOnClick = ctaOnClick
    }
}
