/*
 * Carries one in-app message's content and targeting as a Parcelable value so it can travel in
 * Android bundles; only displayMode must be given, and every other field has a default.
 */
package inappmessage.models

import android.os.Parcelable
import app.content.model.CallToAction
import app.content.model.Tier
import kotlinx.parcelize.Parcelize
import updates.DisplayMode

@Parcelize
data class InAppMessage(
    val id: Int? = null,
    val title: String? = null,
    val text: String? = null,
    val imageUrl: String? = null,
    val isInformative: Boolean = true,
    val displayMode: DisplayMode,
    val callToActions: CallToAction? = null,
    val applicableTiers: List<Tier> = emptyList(),
) : Parcelable
