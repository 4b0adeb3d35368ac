package di

import javax.inject.Provider
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import accessibility.PlayerA11yService
import accessibility.PlayerA11yServiceAlt
import accessibility.PlayerA11yServiceAltFactory
import accessibility.PlayerA11yServiceAltFactoryImpl
import accessibility.PlayerA11yServiceBase
import accessibility.PlayerA11yServiceFactory
import accessibility.PlayerA11yServiceFactoryImpl
import accessibility.PlayerA11yServiceHolder
import accessibility.PlayerA11yServiceHolderImpl
import accessibility.PlayerA11yServiceImpl
import bitmap.BitmapRemote
import bitmap.BitmapRemoteAdapter
import bitmap.GlideBitmapRemote
import imaging.BitmapRepository
import video.thumbnail.BitmapService
import video.thumbnail.BitmapServiceImpl
import video.thumbnail.SeekThumbnailsProvider
import video.thumbnail.SeekThumbnailsProviderImpl

class PlatformModule {

    /**
     * Looks up the system service on the passed application context and casts the result to
     * AudioManager.
     */
    fun provideAudioManager(applicationContext: Context): AudioManager {
        return applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Bind methods return their argument unchanged and only expose it under the interface type.
     */
    fun bindRepository(impl: GlideBitmapRemote): BitmapRemote {
        return impl
    }

    fun bindGemAnalytics(impl: BitmapRemoteAdapter): BitmapRepository {
        return impl
    }

    fun bindFnAnalytics(impl: BitmapServiceImpl): BitmapService {
        return impl
    }

    fun provideContentResolver(applicationContext: Context): ContentResolver {
        return applicationContext.contentResolver
    }

    /**
     * Three methods here yield PlayerA11yService from different classes. Which one the providers
     * below receive depends on the container's choice.
     */
    fun bindService(service: PlayerA11yServiceAlt): PlayerA11yService {
        return service
    }

    /**
     * The factories and the holder take an Provider instead of a service, so no
     * PlayerA11yService is obtained until they request one.
     */
    fun provideServiceFactory(provider: Provider<PlayerA11yService>): PlayerA11yServiceFactory {
        return PlayerA11yServiceFactoryImpl(provider)
    }

    fun bindServiceImpl(service: PlayerA11yServiceImpl): PlayerA11yService {
        return service
    }

    fun provideServiceHolder(provider: Provider<PlayerA11yService>): PlayerA11yServiceHolder {
        return PlayerA11yServiceHolderImpl(provider)
    }

    fun bindServiceAlt(service: PlayerA11yServiceBase): PlayerA11yService {
        return service
    }

    fun provideServiceAltFactory(provider: Provider<PlayerA11yService>): PlayerA11yServiceAltFactory {
        return PlayerA11yServiceAltFactoryImpl(provider)
    }

    fun bindFnAnalyticsAlt(impl: SeekThumbnailsProviderImpl): SeekThumbnailsProvider {
        return impl
    }
}
