package media.datasource

/**
 * Specifies which engine should be used to execute network requests in the
 * [EngineDataSourceFactory] class.
 */
enum class HttpEngine {
    /**
     * The Cronet library.
     */
    CRONET,

    /**
     * The OkHttp library.
     */
    OKHTTP,

    /**
     * The default HTTP engine provided by Media3.
     */
    DEFAULT
}
