/*
 * Renders a PageHeaderUiState into the inflated layout. The subtitle text gives way to a logo
 * image once it loads, a leading icon can be shown and tinted, and a sponsor badge shows an image
 * or falls back to its title text. setHeader does all the work. The click listener from
 * setOnSponsorClick is read only when the badge is tapped, so it can be set before or after
 * setHeader. When DeviceInfo reports a non-Android device, the badge also gets a link
 * accessibility delegate and a click handler, and it is moved beside the footer when the sponsors
 * have no label.
 */
package ott.android.component.pageheader

import app.accessibility4.AccessibilityHelper
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import app.ui.binding.ItemLayoutBinding
import device.DeviceInfo
import app.ui.extensions.setDefaultEndIcon
import app.pageheader.PageHeaderUiState
import image.ImageLoader
import app.sponsor.UrlCallback
import ui.extensions.appendText
import ui.extensions.ensureSeparator

class PageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * With attachToRoot set to true, the inflated views become direct children of this
     * ConstraintLayout, so their layout params are ConstraintLayout.LayoutParams.
     */
    private val binding =
        ItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private fun handleSponsorClick(
        url: String,
        view: View,
    ) {
        sponsorClickListener?.openUrl(url)
    }

    fun setHeader(header: PageHeaderUiState) {
        binding.setItemModel(header)

        with(binding.subtitleView) {
            // The logo's alt text wins over the title, because this text stands in for the logo
            // when the image is missing.
            text = header.logo?.altText ?: header.title
        }
        header.icon?.let { icon ->
            with(binding.leadingIcon) {
                setImageResource(icon.resource)
                isVisible = true
                // A tint of -1 means no tint; any other value is resolved as a colour resource id.
                if (icon.tint != -1) {
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(this@PageHeaderView.resources.getColor(icon.tint, null)),
                    )
                }
            }
        }

        // The logo's content description copies the subtitle text set above, so that step must
        // come first. Without a logo the subtitle is simply shown.
        header.logo?.let { logo ->
            binding.icon.contentDescription = binding.subtitleView.text
            // The image and the subtitle swap: a successful load shows the image and hides the
            // subtitle, and a failed one does the reverse.
            ImageLoader.loadImage(binding.icon, logo.url) { loaded ->
                binding.subtitleView.isVisible = !loaded
                binding.icon.isVisible = loaded
            }
        } ?: run { binding.subtitleView.isVisible = true }

        header.firstSponsor?.let { sponsor ->
            binding.titleView.text = sponsor.title
            binding.trailingIcon.contentDescription = sponsor.title
            // The badge image swaps with the title in the same way. When the load fails on a
            // non-Android device and the sponsor has a destination, the text title also gets an
            // end icon and a link delegate.
            ImageLoader.loadImage(binding.trailingIcon, sponsor.url) { loaded ->
                if (!loaded && !DeviceInfo.isAndroid() && sponsor.destinationUrl != null) {
                    with(binding.titleView) {
                        setDefaultEndIcon()
                    }
                    AccessibilityHelper.setLinkDelegate(binding.titleView, sponsor.altText)
                }
                binding.titleView.isVisible = !loaded
                binding.trailingIcon.isVisible = loaded
            }

            // The spoken text is the sponsors' label, then a separator, then the sponsor title.
            val talkbackDescription =
                StringBuilder()
                    .appendText(header.sponsors?.label)
                    .ensureSeparator()
                    .appendText(sponsor.title)
                    .toString()

            binding.badgeContainer.contentDescription = talkbackDescription

            if (!DeviceInfo.isAndroid()) {
                // This runs only when sponsors exist but have no label.
                if (header.sponsors != null && header.sponsors?.label == null) {
                    val sponsorContainerId = binding.badgeContainer.id
                    val footerId = binding.footer?.id ?: -1

                    // Without a sponsor label, the sponsor container is placed beside the footer
                    binding.footer?.let { footer ->
                        footer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // The footer is detached from the top of the badge, pinned to the
                            // parent bottom, and ends where the badge starts.
                            bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            endToStart = sponsorContainerId
                        }

                        // The badge starts after the footer and is pinned to the parent top and
                        // end with no top margin, so the two sit side by side.
                        binding.badgeContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            startToStart = ConstraintLayout.LayoutParams.UNSET
                            startToEnd = footerId
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            topMargin = 0
                        }
                    }
                }

                // The badge becomes clickable only when the sponsor has a destination URL.
                sponsor.destinationUrl?.let { sponsorUrl ->
                    binding.badgeContainer.let { container ->
                        AccessibilityHelper.setLinkDelegate(container, talkbackDescription)
                        container.setOnClickListener { view ->
                            handleSponsorClick(sponsorUrl, view)
                        }
                    }
                }
            }
        }
    }

    /**
     * This stays null until setOnSponsorClick is called. Until then, handleSponsorClick does
     * nothing.
     */
    private var sponsorClickListener: UrlCallback? = null

    fun setOnSponsorClick(listener: UrlCallback) {
        sponsorClickListener = listener
    }
}
