package analytics

/**
 * The visitor ids sent with analytics: visitorId always exists (created on first use);
 * legacyVisitorId only where an earlier install left one.
 */
interface AnalyticIdsProvider {
    val legacyVisitorId: String?
    val visitorId: String
}
