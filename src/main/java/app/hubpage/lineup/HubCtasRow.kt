/*
 * Leanback row that carries one HubCtasLineup under a key for HubCtasRowPresenter.
 */
package app.hubpage.lineup

import ui.lineup.KeyedRow

class HubCtasRow(

    override val key:String?,

    private val actions: HubCtasLineup

) : KeyedRow(key) {

    fun getActions(): HubCtasLineup {

        return actions

    }

}
