/*
 * Drives a data-bound toolbar: an Int of ToolbarConfig bits passed to updateToolBarConfig sets the
 * logo, back, edit and cast visibility and the background colour, while the title setters and
 * edit-button listeners work alongside. The config is stored, so cast visibility can be recomputed
 * later without a new config. Each config update clears the title and the custom logo, so titles
 * must be set afterwards.
 */
package ott.android.component.shared.toolbar.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import config.BuildConfigService
import app.browser.hasFlag
import java.util.concurrent.ConcurrentHashMap
import ott.android.component.shared.toolbar.models.ToolbarConfig
import ott.android.component.shared.viewmodels.ComponentViewModel
import theme.ColorThemeProvider
import theme.ToolbarSizer

class ToolbarViewModel(
        appContext: Context,
        private val mainStatusBarService: ColorThemeProvider,
        private val toolbarService: ToolbarSizer,
        buildConfigurationService: BuildConfigService
) : ComponentViewModel(appContext) {

    companion object {
        private const val DEFAULT_IMAGE_HEIGHT = 16
        private const val DEFAULT_IMAGE_HEIGHT_OFFSET = 10
    }

    val isLogoVisible = ObservableBoolean()
    val isLogoTouTvVisible = ObservableBoolean()
    val isBackButtonVisible = ObservableBoolean()
    val isCastVisible = ObservableBoolean()
    val isEditVisible = ObservableBoolean()
    /**
     * The mock toggle shows only in debug builds that are not release builds, and it is fixed at
     * construction.
     */
    val isMockVisible = ObservableBoolean(buildConfigurationService.isDebug() && !buildConfigurationService.isReleaseBuild())
    val title = ObservableField<String>()
    val parentTitle = ObservableField<String>()
    val customLogoUrl = ObservableField<String>()
    val customLogoHeightInDp = ObservableFloat()
    val backgroundColorRes = ObservableInt()

    /**
     * Holds -1 until updateToolBarConfig stores a config; updateCastButtonIsVisible reads it.
     */
    private var currentConfig = -1

    /**
     * Keyed by caller id, so registering the same id again replaces that caller's earlier
     * callback.
     */
    private val editButtonClickedListeners = ConcurrentHashMap<String, (() -> Unit)>()

    /**
     * ConcurrentHashMap iteration does not throw if a callback registers or removes listeners
     * meanwhile, and the order of invocation is not defined.
     */
    private fun notifyChanged(listeners: ConcurrentHashMap<String, (() -> Unit)>) {
        listeners.values.forEach {
            it.invoke()
        }
    }

    fun onEditButtonClicked() {
        notifyChanged(editButtonClickedListeners)
    }

    fun registerToEditButtonClicked(uniqueId: String, onEditButtonClicked: () -> Unit) {
        editButtonClickedListeners[uniqueId] = onEditButtonClicked
    }

    fun unregisterFromEditButtonClicked(uniqueId: String) {
        editButtonClickedListeners.remove(uniqueId)
    }

    fun updateCastButtonIsVisible() {
        isCastVisible.set(currentConfig.hasFlag(ToolbarConfig.CAST.value))
    }

    fun updateTitle(titleResId: Int) {
        title.set(resourceService.getString(titleResId))
    }

    fun updateTitle(title: String?) {
        this.title.set(title)
    }

    /**
     * Each visibility field is recomputed from the passed config through hasFlag on its own bit,
     * and the title and custom logo are cleared at the end, so call updateTitle after this method.
     */
    fun updateToolBarConfig(toolbarConfig: Int) {
        currentConfig = toolbarConfig
        val height = toolbarService.computeToolbarHeight(toolbarConfig)
        // The same computed value goes both to the status-bar service and to the background colour
        // lookup.
        mainStatusBarService.setColor(height)
        backgroundColorRes.set(resourceService.getColor(height))

        isLogoVisible.set(toolbarConfig.hasFlag(ToolbarConfig.LOGO_APP.value))
        isLogoTouTvVisible.set(toolbarConfig.hasFlag(ToolbarConfig.LOGO_MY_TOUTV.value))
        isBackButtonVisible.set(toolbarConfig.hasFlag(ToolbarConfig.BACK_BUTTON.value))
        isEditVisible.set(toolbarConfig.hasFlag(ToolbarConfig.EDIT_BUTTON.value))

        updateCastButtonIsVisible()

        // Reset values
        title.set(null)
        // The custom logo URL and height go back to null and 0 on every config change.
        customLogoUrl.set(null)
        customLogoHeightInDp.set(0f)
    }
}
