package ott.show.state

/** The loaded show page: the format of its season page titles, with the season as its one argument. */
data class ShowPageState(val seasonTitleFormat: String)
