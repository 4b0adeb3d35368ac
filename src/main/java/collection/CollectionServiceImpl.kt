/*
 * Fetches category and collection lineups from a LineupSource, then runs both results through one
 * post-processing step. For premium-tier users, that step removes a leading incentive item from a
 * carousel header. It runs inside Try.map, so failed fetches pass through untouched.
 */
package collection

import adobe.result.Try
import app.auth2.UserTierService
import app.content.model.ContentItem.CarouselItem
import app.content.model.LineupItemType
import app.content.model.Tier
import app.lineups.api.LineupSource
import ui.ContentCollection

class CollectionServiceImpl(
    private val collectionRepository: LineupSource,
    private val userTierService: UserTierService,
) : CollectionService {
    /**
     * The tier is read after each fetch completes, so a tier change applies from the next call.
     */
    override suspend fun getCategory(
        categoryKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection> =
        collectionRepository
            .fetchCategoryLineups(categoryKey, filter, sort)
            .map { it.withoutIncentive() }

    override suspend fun getCollection(
        collectionKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection> =
        collectionRepository
            .fetchCollectionLineups(collectionKey, filter, sort)
            .map { it.withoutIncentive() }

    // Premium users don't need the incentive item that leads a carousel.
    private fun ContentCollection.withoutIncentive(): ContentCollection =
        if (userTierService.getTier() == Tier.PREMIUM) {
            // A header that isn't a carousel becomes null here and is returned unchanged.
            val carousel: CarouselItem? = this.header as? CarouselItem
            // Only the first item is checked, for example items [INCENTIVE, A, B] become [A, B].
            if (carousel?.items?.first()?.type == LineupItemType.INCENTIVE) {
                this.copy(
                    header = carousel.copy(
                        items = carousel.items.drop(1)
                    )
                )
            } else {
                this
            }
        } else {
            this
        }
}
