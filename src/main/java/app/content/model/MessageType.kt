/*
 * Lists the kinds a Message can carry, and Message parcels them by name.
 */
package app.content.model

enum class MessageType {
    CLOCK, INFO, WARNING, BALLOON, AWARD;

    companion object
}
