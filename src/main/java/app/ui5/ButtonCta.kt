/*
 * Sets a MaterialButton's text from a CtaModel; a null model clears the text but keeps the icon.
 */
package app.ui5

import cta.CtaModel
import com.google.android.material.button.MaterialButton

fun MaterialButton.applyCta(ctaModel: CtaModel?) {
    text = ctaModel?.textResId?.let { context.getString(it) }
    ctaModel?.iconResId?.let { setIconResource(it) }
}
