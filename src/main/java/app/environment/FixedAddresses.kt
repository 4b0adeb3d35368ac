package app.environment

/**
 * The outside addresses the code names (geo-IP, the mock collection, the GEM analytics hosts). When the local environment is
 * set (system property `ott.baseUrl`, the replacement server), each is that server's path instead.
 */
object FixedAddresses {
    fun resolve(url: String, localPath: String): String =
        System.getProperty("ott.baseUrl")?.let { it.removeSuffix("/").removeSuffix("ott") + localPath } ?: url
}
