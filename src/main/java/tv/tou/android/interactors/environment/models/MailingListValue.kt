package tv.tou.android.interactors.environment.models

enum class MailingListValue(val statusId: Int) {
    ENABLED(0),
    DISABLED(1),
    /**
     * Ids skip 2, so getValue(2) returns null.
     */
    DISABLED_WARNING(3);

    companion object {

        /**
         * Transform a boolean to a [MailingListValue] status id.
         * [DISABLED] if null or false
         */
        fun getStatusId(enabled: Boolean?): Int {
            return when (enabled) {
                true -> ENABLED.statusId
                else -> DISABLED.statusId
            }
        }

        /**
         * Get the [MailingListValue] from a status id, if any
         */
        fun getValue(statusId: Int?): MailingListValue? {
            // A null or unknown id gives null rather than a default such as DISABLED.
            return values().firstOrNull { statusId != null && it.statusId == statusId }
        }
    }
}
