package layout

/**
 * Lookup goes by id, so reordering entries keeps ids stable.
 */
enum class SpecificDimension(private val id: Int) {
    SPECIFIC_WIDTH(0),
    SPECIFIC_HEIGHT(1),
    ;

    companion object {
        // Unknown ids fall back to SPECIFIC_WIDTH
        fun fromId(id: Int): SpecificDimension =
            entries.firstOrNull { it.id == id } ?: SPECIFIC_WIDTH
    }
}
