package deeplink

/**
 * Resolves a [DeepLinkIntent].
 */
interface DeepLinkResolver {

    /**
     * @return the resolved [DeepLinkIntent].
     */
    suspend fun resolve(): DeepLinkIntent
}
