package ui.extensions

import app.content.model.Badge

/** The percentage an item's progress badge reads ("45", "45 %"), or null when it holds no number. */
fun Badge?.toPercentage(): Int? = this?.message?.trim()?.removeSuffix("%")?.trim()?.toIntOrNull()
