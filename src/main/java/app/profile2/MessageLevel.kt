/*
 * Gives the three levels a ProfileMessage can carry in its level field.
 */
package app.profile2

enum class MessageLevel {
    None,
    Warning,
    Error
}
