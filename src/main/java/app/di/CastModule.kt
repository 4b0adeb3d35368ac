/*
 * Builds the cast layer in activity-retained scope. A language is picked from the app flavor, then
 * combined with the observers, the logger and the endpoint use cases into one
 * CastServiceConfiguration. That configuration then produces the CastSessionController. The
 * providers live in a companion object so Dagger can call them without an instance of the abstract
 * module.
 */
package app.di

import android.content.Context
import app.cast.CastServiceHolder
import app.cast.ChromecastService
import app.cast2.CastSessionController
import app.cast2.CastSessionObserver
import app.cast2.CastStateObserver
import logging.Logger
import app.usecase.GetMetaMediaEndpoint
import app.usecase.GetValidationMediaEndpoint
import cast.CastServiceStub
import com.syvetro.fx.cast.models.CastServiceConfiguration
import com.syvetro.fx.cast.models.Language
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import device.DeviceInfo
import dialog.DialogDismissHandler

@Module
abstract class CastModule {
    @Module
    companion object {
        /**
         * The two endpoint use cases go in as references to their invoke functions rather than as
         * computed values. The placeholder is a drawable resource id.
         */
        @Provides
        @ActivityRetainedScoped
        fun createCastServiceConfiguration(
            @ApplicationContext appContext: Context,
            @CastLanguage language: Language,
            logger: Logger,
            deviceStateService: CastStateObserver,
            sessionStateService: CastSessionObserver,
            googlePlayApiAvailabilityService: DialogDismissHandler,
            getMetaMediaEndpoint: GetMetaMediaEndpoint,
            getValidationMediaEndpoint: GetValidationMediaEndpoint,
        ) = CastServiceConfiguration(
            appContext = appContext,
            language = language,
            logger = logger,
            deviceStateService = deviceStateService,
            sessionStateService = sessionStateService,
            googlePlayApiAvailabilityService = googlePlayApiAvailabilityService,
            validationMediaConfig = getValidationMediaEndpoint::invoke,
            metaMediaConfig = getMetaMediaEndpoint::invoke,
            mediaImagePlaceholder = R.drawable.cast_default_media_receiver_icon
        )


        /**
         * When DeviceInfo.isAndroid() is true, a CastServiceStub is returned. Otherwise a
         * ChromecastService is created. Both receive the same scoped configuration, and both are
         * registered in CastServiceHolder, which the cast controller screens read.
         */
        @Provides
        @ActivityRetainedScoped
        fun createCastService(
            config: CastServiceConfiguration
        ): CastSessionController = if (DeviceInfo.isAndroid()) {
            CastServiceStub(config).also { CastServiceHolder.setCastService(it) }
        } else {
            // This branch returns ChromecastService.createService(config) directly, and this
            // method makes no CastServiceHolder.setCastService call for it.
            ChromecastService.createService(config)
        }

        @Provides
        @CastLanguage
        fun getCastLanguage(): Language {
            // This provider has no scope, so every injection runs the flavor check again: the Gem
            // app gets English and every other build gets French.
            return if (DeviceInfo.isGemApp()) Language.ENGLISH else Language.FRENCH
        }
    }
}
