/*
 * Supplies platform objects and interface bindings: each method either reads a system object from
 * the Context it receives or returns its implementation argument typed as an interface. The
 * accessibility wiring works in pairs, where a method typed PlayerA11yService under a @Named
 * qualifier is followed by a method that takes a Provider carrying the same qualifier and wraps it
 * in a factory or holder implementation. The qualifier strings in each pair must match for the
 * Provider to resolve.
 */
package di

import javax.inject.Named
import javax.inject.Provider
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import accessibility.PlayerA11yServiceAltFactory
import accessibility.PlayerA11yServiceAltFactoryImpl
import accessibility.PlayerA11yServiceFactory
import accessibility.PlayerA11yServiceFactoryImpl
import accessibility.PlayerA11yServiceHolder
import accessibility.PlayerA11yServiceHolderImpl
import accessibility.PlayerA11yServiceImpl
import bitmap.BitmapRemote
import bitmap.BitmapRemoteAdapter
import bitmap.BitmapRemoteSource
import bitmap.BitmapRepository
import tv.tou.android.video.ui.a11y.PlayerA11yService
import video.thumbnail.BitmapService
import video.thumbnail.BitmapServiceImpl
import video.thumbnail.SeekThumbnailsProvider
import video.thumbnail.SeekThumbnailsProviderImpl

class PlatformModule {

    /**
     * A null result from getSystemService would throw at this cast instead of returning null.
     */
    fun provideAudioManager(applicationContext: Context): AudioManager {
        return applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Returns its argument unchanged, so a request for BitmapRemoteSource receives the
     * BitmapRemote instance.
     */
    fun bindRepository(impl: BitmapRemote): BitmapRemoteSource {
        return impl
    }

    /**
     * Same pass-through pattern: the BitmapRemoteAdapter argument is returned as a
     * BitmapRepository.
     */
    fun bindGemAnalytics(impl: BitmapRemoteAdapter): BitmapRepository {
        return impl
    }

    fun bindFnAnalytics(impl: BitmapServiceImpl): BitmapService {
        return impl
    }

    /**
     * Nothing is cached; the resolver is read from the Context on each call.
     */
    fun provideContentResolver(applicationContext: Context): ContentResolver {
        return applicationContext.contentResolver
    }

    /**
     * Three methods here yield PlayerA11yService, from the one player accessibility service class.
     * Each is qualified for the provider that follows it.
     */
    @Named("PlayerA11yServiceFactory")
    fun bindService(service: PlayerA11yServiceImpl): PlayerA11yService {
        return service
    }

    /**
     * The factories and the holder take an Provider instead of a service, so no
     * PlayerA11yService is obtained until they request one.
     */
    fun provideServiceFactory(@Named("PlayerA11yServiceFactory") provider: Provider<PlayerA11yService>): PlayerA11yServiceFactory {
        // The Provider is stored unread; each later get() on it resolves the
        // @Named("PlayerA11yServiceFactory") binding above.
        return PlayerA11yServiceFactoryImpl(provider)
    }

    /**
     * Same body as bindService, but under its own qualifier, which only provideServiceHolder
     * requests.
     */
    @Named("PlayerA11yServiceHolder")
    fun bindServiceImpl(service: PlayerA11yServiceImpl): PlayerA11yService {
        return service
    }

    fun provideServiceHolder(@Named("PlayerA11yServiceHolder") provider: Provider<PlayerA11yService>): PlayerA11yServiceHolder {
        return PlayerA11yServiceHolderImpl(provider)
    }

    /**
     * Third copy of the binding, requested only by provideServiceAltFactory.
     */
    @Named("PlayerA11yServiceAltFactory")
    fun bindServiceAlt(service: PlayerA11yServiceImpl): PlayerA11yService {
        return service
    }

    fun provideServiceAltFactory(@Named("PlayerA11yServiceAltFactory") provider: Provider<PlayerA11yService>): PlayerA11yServiceAltFactory {
        return PlayerA11yServiceAltFactoryImpl(provider)
    }

    /**
     * Internal, so it is visible only within this module; it returns the implementation unchanged.
     */
    internal fun bindFnAnalyticsAlt(impl: SeekThumbnailsProviderImpl): SeekThumbnailsProvider {
        return impl
    }
}
