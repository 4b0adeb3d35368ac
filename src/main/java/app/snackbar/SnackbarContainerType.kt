package app.snackbar

/** Where a snackbar is shown. */
enum class SnackbarContainerType {
    MAIN_SCREEN,
    FULL_SCREEN,
    FULL_SCREEN_MAIN_ACTIVITY_CONTAINER,
}
