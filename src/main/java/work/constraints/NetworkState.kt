/*
 * Holds four network flags as one value, so equality and copying come from the data class.
 */
package work.constraints

public data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
) {
    /**
     * Prints every flag by name.
     */
    public override fun toString(): String =
        "NetworkState(" +
            "isConnected=$isConnected, " +
            "isValidated=$isValidated, " +
            "isMetered=$isMetered, " +
            "isNotRoaming=$isNotRoaming" +
            ")"
}
