/*
 * Passes the XML body unchanged to the remote's sendData and returns its Try result as is.
 */
package datainsertion

import adobe.AdobeDataInsertionRepository
import adobe.result.Try

class AdobeDataInsertionRepositoryImpl(
    private val remote: AdobeDataInsertionRemote,
) : AdobeDataInsertionRepository {

    override suspend fun sendRequest(xmlBody: String): Try<Unit> = remote.sendData(xmlBody)
}
