package tv.tou.android.interactors.environment.models

/**
 * Optional tag on MailingListConfiguration, with exactly two kinds.
 */
enum class MailingListType {
    MAILING_LIST, MAILING_LIST_PARTNER
}
