package app.hubpage.lineup

/**
 * An enum that represents the types of lineup items.
 * This enum can be used to identify the type of a lineup item and differentiate between different types of items.
 */
enum class LineupType {

    HEADER,

    FOOTER

}
