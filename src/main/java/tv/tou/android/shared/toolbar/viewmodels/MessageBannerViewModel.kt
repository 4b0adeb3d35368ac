/*
 * Keeps an error banner's bound state (visibility, text, background color, close button) in step
 * with network connectivity. onAttach registers a connectivity listener under the stringify() key
 * and then checks the status at once. Each check maps the status to an ErrorType, and
 * updateBannerForType turns that type into concrete banner values. onDetach removes the listener
 * with the same key. onCloseErrorBanner hides the banner until the next check shows it again.
 */
package tv.tou.android.shared.toolbar.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import attributes.AttrIds
import connectivity.ConnectionStatusService
import app.ids.stringify
import ott.android.component.shared.viewmodels.ComponentViewModel
import app.resources3.StringIds
import app.resources2.ResourceProvider
import tv.tou.android.shared.toolbar.models.ErrorType

class MessageBannerViewModel(
    appContext: Context,
    private val resourcesService: ResourceProvider,
    private val connectionStatusService: ConnectionStatusService,
) : ComponentViewModel(appContext) {

    val isBannerVisible = ObservableBoolean()
    val isBannerCloseButtonVisible = ObservableBoolean(true)
    val bannerText = ObservableField<String>()
    val bannerBackgroundColor = ObservableInt()

    private fun updateBanner(
        isVisible: Boolean,
        textResId: Int = 0,
        backgroundColorResId: Int = AttrIds.defaultBackground,
        isCloseVisible: Boolean = true,
    ) {
        // The default id of 0, or any non-positive id, leaves the text null, so a hidden banner
        // carries no stale message.
        bannerText.set(if (textResId > 0) resourcesService.getString(textResId) else null)
        bannerBackgroundColor.set(resourcesService.getInteger(backgroundColorResId))
        // The close button shows only while the banner is visible and the caller allows it.
        isBannerCloseButtonVisible.set(isVisible && isCloseVisible)
        isBannerVisible.set(isVisible)
    }

    private fun updateBannerForType(errorType: ErrorType?) {
        when (errorType) {
            ErrorType.DOWNLOAD_ERROR -> {
                updateBanner(true, StringIds.downloadErrorText)
            }
            ErrorType.NO_CONNECTION -> {
                // The offline banner passes false for isCloseVisible, so it shows no close button.
                updateBanner(true, StringIds.noConnectionText, AttrIds.errorBackground, false)
            }
            else -> {
                updateBanner(false)
            }
        }
    }

    fun invalidateConnectionStatus() {
        // A connected device yields null, which hides the banner; a disconnected one yields
        // NO_CONNECTION.
        val errorType = if (connectionStatusService.isConnected())
            null
        else
            ErrorType.NO_CONNECTION
        updateBannerForType(errorType)
    }

    fun onCloseErrorBanner() {
        updateBannerForType(null)
    }

    override fun onAttach() {
        super.onAttach()
        // This key must match the one passed to unregisterListener in onDetach, or the listener
        // stays registered.
        connectionStatusService.registerListener(stringify()) {
            invalidateConnectionStatus()
        }
        // Applies the current status right away instead of waiting for the first connectivity
        // callback.
        invalidateConnectionStatus()
    }

    override fun onDetach() {
        connectionStatusService.unregisterListener(stringify())
        super.onDetach()
    }
}
