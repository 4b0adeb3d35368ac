package ott.show.state

import app.content.model.Tier

/** A season of the show page's season tabs; the extras' tabs carry a key of their own. */
data class ViewData(val title: String, val seasonNumber: Int, val tier: Tier, val key: String? = null)
