/*
 * Binds AppLinkHandlingService as the singleton DeepLinkResolver that other code injects.
 */
package app.di

import applinks.AppLinkHandlingService
import dagger.Module
import dagger.Provides
import deeplink.DeepLinkResolver
import javax.inject.Singleton

@Module
class ServiceBindingsModule {

    @Provides
    @Singleton
    fun bindService(service: AppLinkHandlingService): DeepLinkResolver = service
}
