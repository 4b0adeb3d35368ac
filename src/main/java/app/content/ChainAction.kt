/*
 * Enumerates the chain actions that a Chaining value can carry.
 */
package app.content

enum class ChainAction {
    NONE,
    EXIT,
    NEXT,
    SUGGESTION
}
