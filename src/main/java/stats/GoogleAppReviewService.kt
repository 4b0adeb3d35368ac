package stats

/**
 * Asks Google Play for its in-app review flow (ReviewPrompter), when the app review prompter
 * decides the user may be asked.
 */
interface GoogleAppReviewService {
    fun requestReview()
}
