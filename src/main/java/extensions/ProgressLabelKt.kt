package extensions

import app.content.model.Badge

/** The text of an item's progress badge, or null without one. */
fun Badge?.toProgressLabel(): String? = this?.message
