package app.backdrop

/**
 * Backdrop display modes.
 */
enum class BackdropMode(private val value: Int) {
    /**
     * Ids must stay unique and stable, because fromId looks modes up by this value.
     */
    LOADING(0),
    PREVIOUS_IMAGE(1),
    NONE(2),
    GRADIENT(3);

    companion object {

        /**
         * Retrieves the BackdropMode that have the given id.
         *
         * @param id the id to use
         * @return the BackdropMode that have the given id, [LOADING] otherwise
         */
        fun fromId(id: Int): BackdropMode {
            // Unknown ids fall back to LOADING instead of failing.
            return entries.find { it.value == id } ?: LOADING
        }
    }
}
