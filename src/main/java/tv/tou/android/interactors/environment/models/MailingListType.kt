/*
 * Classifies a mailing list settings entry as the main list or the partner list by comparing ids,
 * and maps that class to the analytics enum.
 */
package tv.tou.android.interactors.environment.models

import com.syvetro.fx.api.login.analytics.models.AnalyticsMailingListType
import tv.tou.android.domain.mailinglist.models.MailingListsSettings

enum class MailingListType {
    MAILING_LIST, MAILING_LIST_PARTNER
}

/**
 * Resolve a [MailingListType] from mailing list IDs when possible,
 * falling back to [MailingListType.MAILING_LIST_PARTNER]
 */
fun MailingListsSettings.getTypeFromId(id: String?, partnerId: String?): MailingListType {
    // The partner id is checked first, so when both ids equal this.id the result is partner; null
    // ids or no match also give partner, so only a matching id yields MAILING_LIST.
    return when {
        partnerId != null && this.id == partnerId -> return MailingListType.MAILING_LIST_PARTNER
        id != null && this.id == id -> return MailingListType.MAILING_LIST
        else -> return MailingListType.MAILING_LIST_PARTNER
    }
}

fun MailingListType.toAnalyticsModel(): AnalyticsMailingListType {
    // The when covers both constants without an else, so adding a constant stops compilation here
    // until it is mapped.
    return when (this) {
        MailingListType.MAILING_LIST -> AnalyticsMailingListType.TOUTV
        MailingListType.MAILING_LIST_PARTNER -> AnalyticsMailingListType.PARTNER
    }
}
