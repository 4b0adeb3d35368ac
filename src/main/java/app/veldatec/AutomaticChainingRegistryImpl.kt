/*
 * Caches sessions per id in ReferenceCountCache and creates new ones from the provider. Whenever
 * the cache's release returns a session, that session's own release is called.
 */
package app.veldatec

import javax.inject.Provider
import app.disposal.ReferenceCountCache

class AutomaticChainingRegistryImpl(private val provider: Provider<VeldaTecSession>) : AutomaticChainingRegistry {

    private val cache = ReferenceCountCache<VeldaTecSession> { provider.get()!! }

    // #region Interface implementations

    override fun getOrCreate(uniqueId: String): VeldaTecSession = cache.acquire(uniqueId)

    override fun release(uniqueId: String) {
        cache.release(uniqueId)?.release()
    }

    // #endregion
}
