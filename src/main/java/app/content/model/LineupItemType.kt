/*
 * Maps lineup item type strings to enum constants, comparing case-insensitively against each
 * constant's value.
 */
package app.content.model

import android.util.Log

enum class LineupItemType(val value: String) {
    SHOW("show"),
    SEASON("season"),
    MEDIA("media"),
    PROMOTION("promotion"),
    CATEGORY("category"),
    COLLECTION("collection"),
    LIVE("live"),
    INCENTIVE("incentive"),
    AD("ad"),
    SECTION("section"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Lowercases the input first, so "Show" resolves to SHOW. Any string with no match,
         * including "unknown", logs an error and returns UNKNOWN.
         */
        fun fromValue(value: String): LineupItemType {
            val it = value.lowercase()
            LineupItemType.values().forEach { type ->
                // UNKNOWN is never resolved from its value
                if (type != UNKNOWN) {
                    if (it == type.value) {
                        return type
                    }
                }
            }
            Log.e("LineupItemType#getByValue", "Did not find this itemType: $value, defaulted to '${UNKNOWN.value}'")
            return UNKNOWN
        }
    }
}
