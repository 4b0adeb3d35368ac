/*
 * Exposes the injected AccessibilityStateMonitor as the singleton AccessibilityAnnouncer, so every
 * announcer injection gets the one monitor instance.
 */
package app.di

import accessibility.AccessibilityAnnouncer
import app.accessibility3.AccessibilityStateMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ServiceProviderModule {
    @Provides
    @Singleton
    fun provideAccessibilityAnnouncer(service: AccessibilityStateMonitor): AccessibilityAnnouncer {
        return service
    }
}
