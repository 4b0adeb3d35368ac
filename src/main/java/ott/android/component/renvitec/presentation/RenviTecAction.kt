/*
 * Closed set of three singleton actions that the RenviTec layouts' onAction callbacks take.
 */
package ott.android.component.renvitec.presentation

sealed interface RenviTecAction {
    object Dismiss : RenviTecAction
    object SignIn : RenviTecAction
    object Retry : RenviTecAction
}
