/*
 * Holds nullable references to a lineup header's title, images, sponsor views, buttons and
 * guideline. LineupView2.renderContent reads these references and skips any left null.
 */
package ott.android.component.shared.views.lineup

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline

class CaltaTroUiHolder {

    var titleView: TextView? = null
    var primaryImageView: ImageView? = null
    var secondaryImageView: ImageView? = null
    var sponsorLogoView: ImageView? = null
    var sponsorTextView: TextView? = null
    var primaryButton: Button? = null
    var secondaryButton: Button? = null
    var guideline: Guideline? = null
}
