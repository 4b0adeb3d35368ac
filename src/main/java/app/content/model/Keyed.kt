package app.content.model

/**
 * ContentItem.AdItem does not override key, so its key is always null.
 */
interface Keyed {
    /**
     * Key identifying the item; null unless overridden.
     */
    val key: String?
        get() = null

    object KeyedDefaults {
        /**
         * A key derived from the item itself: its class and, for data classes, its content.
         */
        fun defaultKey(item: Keyed): String = item.toString()
    }
}
