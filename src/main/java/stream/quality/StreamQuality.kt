/*
 * Stream quality choices: AUTOMATIC plus LOW, MEDIUM and HIGH.
 */
package stream.quality

enum class StreamQuality {
    AUTOMATIC,
    LOW,
    MEDIUM,
    HIGH,
}
