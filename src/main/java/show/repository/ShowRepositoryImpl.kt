/*
 * Loads show details from the content API and caches each successful result. It also acts as a
 * ShowCache by forwarding observe, save and clear calls to the injected cache. loadProgram returns
 * the API result as received, after saving or logging it.
 */
package show.repository

import adobe.result.Try
import app.api2.ContentApi
import app.content.Show
import app.content.model.Tier
import app.shows.ProgramLoader
import app.shows.ShowCache
import logging.Logger

class ShowRepositoryImpl(
    private val ottRemote: ContentApi,
    private val eventRegistration: ShowCache,
    private val logger: Logger,
) : ProgramLoader, ShowCache {
    companion object {
        private val TAG = ShowRepositoryImpl::class.java.simpleName
    }

    /**
     * Cache calls are forwarded to eventRegistration, the same instance showCache returns.
     */
    override fun observeShow(uniqueId: String, onReceived: (Show) -> Unit) {
        eventRegistration.observeShow(uniqueId, onReceived)
    }

    override suspend fun saveShow(show: Show) {
        eventRegistration.saveShow(show)
    }

    override fun clear() {
        eventRegistration.clear()
    }


    override suspend fun loadProgram(programUrl: String, content: String?, tier: Tier): Try<Show> {
        val res =
            ottRemote.getProgramDetails(programUrl, content, tier)

        when(res){
            is Try.Success -> {
                val show: Show = res.value
                // showCache is the injected eventRegistration, so callbacks registered through
                // observeShow for this show's id can receive the loaded show.
                this.showCache.saveShow(show)
            }
            is Try.Failure -> logger.error(TAG, res.exception)
        }
        // The same Try is returned in both cases: failures are logged but not converted or
        // retried.
        return res
    }

    override val showCache: ShowCache
        get() = eventRegistration
}
