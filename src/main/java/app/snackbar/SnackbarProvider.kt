package app.snackbar

/** Supplies the snackbar of each container type; app.ui2.SnackbarProviderSet implements it. */
interface SnackbarProvider {
    fun getMainSnackbar(): SnackbarService

    fun getFullScreenMainActivitySnackbar(): SnackbarService

    fun getFullScreenSnackbar(): SnackbarService
}
