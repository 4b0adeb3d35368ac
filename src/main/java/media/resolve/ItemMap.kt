package media.resolve

import app.navigation2.UriType

/**
 * Maps each string key to the UriType it stands for.
 */
interface ItemMap {
    /**
     * Returns the items by key.
     */
    fun getItemsByKey(): Map<String, UriType>
}
