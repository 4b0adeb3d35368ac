package adobe

/**
 * What the Adobe data insertion client reads: the report suite, the server's base URL and the
 * request timeout.
 */
interface AdobeConfiguration {
    val adobeReportSuite: String
    val adobeDataInsertionBaseUrl: String
    val timeout: Long
}
