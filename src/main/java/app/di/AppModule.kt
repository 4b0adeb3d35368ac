/*
 * Binds implementations to the interfaces the rest of the app asks for; every method returns its
 * argument unchanged, so nothing new is created here.
 */
package app.di

import android.content.Context
import config.DeviceConfigurationService
import app.core.CoreServiceImpl
import app.resources2.ResourceProvider
import app.ui2.DeviceTypeProvider
import video.player.EventDispatcher
import video.player.EventDispatcherImpl

internal class AppModule {

    fun provideAppContext(appContext: Context): Context = appContext

    fun provideDeviceConfiguration(service: DeviceTypeProvider): DeviceConfigurationService = service

    fun provideCoreService(service: CoreServiceImpl): ResourceProvider = service

    fun provideDependencyContract(impl: EventDispatcherImpl): EventDispatcher = impl
}
