package app.hubpage.lineup

import ui.lineup.KeyedRow

class HubCtasRow(

    private val key:String?,

    private val actions: HubCtasLineup

) : KeyedRow(key) {

    /**
     * Returns the same key that was handed to KeyedRow.
     */
    override fun getKey(): String? {

        return key

    }

    fun getActions(): HubCtasLineup {

        return actions

    }

}
