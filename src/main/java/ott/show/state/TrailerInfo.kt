package ott.show.state

/** The selected season's trailer as the show header's trailer button offers it: its url and its label. */
data class TrailerInfo(val contentId: String, val text: String?)
