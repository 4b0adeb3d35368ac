/*
 * Maps three stream counter actions to string values that differ from their constant names.
 */
package tv.tou.android.domain.toutvapi.models

enum class VideoStreamCounterType(val value: String) {
    NO_UPDATE("NoUpdate"),
    INCREMENT_UPDATE("IncreaseCount"),
    DECREMENT_UPDATE("DecreaseCount")
}
