/*
 * Media group read from JSON: available techs, an error and meta entries, all null when absent;
 * setters are private, so outside code only reads them.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

class MetaMediaGroupModel {

    @SerializedName("availableTechs")
    var availableTechs: List<AvailableTech>? = null
        private set

    @SerializedName("errorMessage")
    var error: MetaMediaErrorModel? = null
        private set

    @SerializedName("Metas")
    var metas: List<MetaMediaModel>? = null
        private set

    private var metaMap: Map<String, MetaMediaModel> = emptyMap()

}
