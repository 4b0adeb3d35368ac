package datainsertion

import adobe.result.Try

/**
 * Posts XML data to the Adobe data insertion server.
 */
interface AdobeDataInsertionRemote {
    suspend fun sendData(dataAsXml: String): Try<Unit>
}
