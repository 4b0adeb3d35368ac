/*
 * Shows a video performance message dialog with a positive button running onPositiveClick and a
 * negative button with no listener.
 */
package messagedialog

import android.view.View

import androidx.fragment.app.FragmentManager

import common.StringIds

import tv.tou.android.video.PlayerStringResources

object VideoPerformanceDialog {

    /**
     * Each call creates a new fragment, and nothing checks for one already shown under this tag.
     */
    fun show(fragmentManager: FragmentManager, onPositiveClick: () -> Unit) {
        MessageDialogFragment()
            .setTitleId(PlayerStringResources.videoPerformanceTitle)
            .setMessageId(PlayerStringResources.videoPerformanceMessage)
            .setPositiveButton(
                StringIds.positiveButtonLabel,
                listener = View.OnClickListener { onPositiveClick() }
            )
            .setNegativeButton(StringIds.negativeButtonLabel)
            .show(fragmentManager, "dialogTagVideoPerformance")
    }
}
