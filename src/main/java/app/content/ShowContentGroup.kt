/*
 * Holds a titled group of show lineups, optionally tied to a season.
 */
package app.content

data class ShowContentGroup(val title: String?, val seasonTitle: String?, val showLineups: List<ShowLineup>)
