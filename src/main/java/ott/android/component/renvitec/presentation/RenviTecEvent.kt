/*
 * Four singleton event cases; because the interface is sealed, a when over them can be exhaustive
 * without an else branch.
 */
package ott.android.component.renvitec.presentation

sealed interface RenviTecEvent {
    object Shown : RenviTecEvent
    object Clicked : RenviTecEvent
    object Closed : RenviTecEvent
    object Failed : RenviTecEvent
}
