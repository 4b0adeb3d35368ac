package ott.show.state

import app.content.model.Tier

/** A season of the show page's season tabs. */
data class ViewData(val title: String, val seasonNumber: Int, val tier: Tier)
