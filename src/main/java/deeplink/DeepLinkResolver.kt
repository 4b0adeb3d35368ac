package deeplink

/**
 * Resolves a [DeepLinkIntent].
 */
interface DeepLinkResolver {

    /**
     * @return the resolved [DeepLinkIntent], or null when the current intent holds no link.
     */
    suspend fun resolve(): DeepLinkIntent?
}
