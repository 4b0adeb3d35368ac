package app.ids

/**
 * Uses toString, so objects that print the same text get the same id.
 */
fun Any.uniqueId(): String = toString()
