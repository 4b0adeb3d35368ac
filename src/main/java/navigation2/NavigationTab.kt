/*
 * Three navigation tab identifiers; their declared order sets each entry's ordinal.
 */
package navigation2

enum class NavigationTab {
    HOME,
    CATEGORY,
    MYTOUTV,
}
