/*
 * Names the calendar, filter and swimlane section kinds.
 */
package solsaro.swimlanes

enum class SolsaRoSection {
    CALENDAR,
    FILTER,
    SWIMLANE
}
