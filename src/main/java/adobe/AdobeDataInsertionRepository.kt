package adobe

import adobe.result.Try

/**
 * Sends one data insertion request (an XML body) to Adobe.
 */
interface AdobeDataInsertionRepository {
    suspend fun sendRequest(xmlBody: String): Try<Unit>
}
