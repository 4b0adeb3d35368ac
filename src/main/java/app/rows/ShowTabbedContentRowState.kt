/*
 * Serializable row state pairing an optional selected season key with a string map, empty by
 * default.
 */
package app.rows

import app.model.BaseModel
import java.io.Serializable
import java.util.HashMap

data class ShowTabbedContentRowState(
    val selectedSeasonKey: String? = null,
    val selectedEpisodes: HashMap<String, String> = HashMap()
) : BaseModel(), Serializable
