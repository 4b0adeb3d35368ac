/*
 * A row model that carries an optional key and the hub header content that HubHeaderPresenter
 * binds.
 */
package app.hubpage.lineup

import ui.lineup.KeyedRow

class HubHeaderItem(override val key: String?, val header: HubHeaderLineup) :
    KeyedRow(key)
