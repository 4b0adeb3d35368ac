/*
 * Display data for a header: an optional title, images, an icon resource and sponsors.
 */
package app.header

import app.content.model.Image
import app.content.model.Sponsor

data class Header(
    val title: String?,
    val logo: Image? = null,
    val icon: Image? = null,
    val iconRes: Int? = null,
    val sponsors: List<Sponsor> = emptyList(),
)
