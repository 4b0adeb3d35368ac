/*
 * Lists the selectable cast receivers and lets callers persist a preferred one.
 */
package cast

interface CastReceiverRepository {
    val availableCastReceivers: List<CastReceiver>
    val currentCastReceiver: CastReceiver

    fun setPreferredCastReceiver(preferredCastReceiver: CastReceiver)
}
