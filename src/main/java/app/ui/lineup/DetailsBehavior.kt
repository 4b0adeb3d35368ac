package app.ui.lineup

/**
 * Values a presenter passes to each card view on bind as detailsBehavior.
 */
enum class DetailsBehavior {
    ALWAYS_SHOW,
    ALWAYS_HIDE,
    SHOW_ON_ROW_SELECT,
}
