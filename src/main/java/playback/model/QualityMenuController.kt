/*
 * Builds the four quality options as ClickableInfoItems that share the video quality header, with
 * each click routed through select. select makes the options act as a radio group: it marks
 * exactly the chosen one as selected, then passes the choice to onQualitySelected, which in the
 * view model switches the track and republishes. Clicks reach select only through performClick, so
 * disabled options never change the selection.
 */
package playback.model

import stream.quality.StreamQuality
import tv.tou.android.video.PlayerStringResources

/**
 * Controller for video quality submenu options (Automatic, Low, Medium, High)
 */
class QualityMenuController(
    private val onQualitySelected: (StreamQuality) -> Unit,
) {
    private val _automaticItem = ClickableInfoItem(
        headerRes = PlayerStringResources.videoQuality,
        titleRes = PlayerStringResources.qualityAutomatic,
        descriptionRes = PlayerStringResources.qualityAutomaticDescription,
        itemClicked = { select(StreamQuality.AUTOMATIC) }
    )
    val automaticItem: ClickableInfoItem = _automaticItem

    private val _lowItem = ClickableInfoItem(
        headerRes = PlayerStringResources.videoQuality,
        titleRes = PlayerStringResources.qualityLow,
        descriptionRes = PlayerStringResources.qualityLowDescription,
        itemClicked = { select(StreamQuality.LOW) }
    )
    val lowItem: ClickableInfoItem = _lowItem

    private val _mediumItem = ClickableInfoItem(
        headerRes = PlayerStringResources.videoQuality,
        titleRes = PlayerStringResources.qualityMedium,
        descriptionRes = PlayerStringResources.qualityMediumDescription,
        itemClicked = { select(StreamQuality.MEDIUM) }
    )
    val mediumItem: ClickableInfoItem = _mediumItem

    private val _highItem = ClickableInfoItem(
        headerRes = PlayerStringResources.videoQuality,
        titleRes = PlayerStringResources.qualityHigh,
        descriptionRes = PlayerStringResources.qualityHighDescription,
        itemClicked = { select(StreamQuality.HIGH) }
    )
    val highItem: ClickableInfoItem = _highItem

    /**
     * The selection is updated before the callback, so the radio rows already show the choice when
     * onQualitySelected runs; choosing LOW leaves only lowItem selected.
     */
    private fun select(quality: StreamQuality) {
        _automaticItem.setSelected(quality == StreamQuality.AUTOMATIC)
        _lowItem.setSelected(quality == StreamQuality.LOW)
        _mediumItem.setSelected(quality == StreamQuality.MEDIUM)
        _highItem.setSelected(quality == StreamQuality.HIGH)
        onQualitySelected(quality)
    }
}
