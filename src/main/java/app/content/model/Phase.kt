/*
 * Names six states as singleton objects, so a when over Phase can be checked for exhaustiveness.
 */
package app.content.model

sealed class Phase {
    object IdlePhase : Phase()
    object LoadingPhase : Phase()
    object ReadyPhase : Phase()
    object ErrorPhase : Phase()
    object DonePhase : Phase()
    object ClosedPhase : Phase()
}
