package com.syvetro.fx.cast.models

import android.content.Context
import app.logging2.AndroidLogger
import androidx.annotation.DrawableRes
import app.cast2.CastSessionObserver
import app.cast2.CastStateObserver
import app.cast.ChromecastDeviceStateService
import app.cast.ChromecastSessionStateService
import app.playservices.GooglePlayAvailabilityChecker
import app.lifecycle.CurrentActivityTracker
import dialog.DialogDismissHandler
import logging.Logger

/**
 * Cast service configuration.
 *
 * @param appContext the app context
 * @param language the library language
 * @param logger the logger to be used
 * @param deviceStateService to observe Cast devices state
 * @param sessionStateService to observe Cast session state
 * @param googlePlayApiAvailabilityService to observe Google Play Api availability
 * @param validationMediaConfig the endpoint information to resolve media info
 * @param metaMediaConfig the endpoint information to resolve Meta media info
 * @param mediaImagePlaceholder the image placeholder to be used while loading the media image
 */
data class CastServiceConfiguration(
    val appContext: Context,
    val language: Language = Language.ENGLISH,
    val logger: Logger = AndroidLogger(),

    val deviceStateService: CastStateObserver = ChromecastDeviceStateService(logger),
    val sessionStateService: CastSessionObserver = ChromecastSessionStateService(logger),
    val googlePlayApiAvailabilityService: DialogDismissHandler = GooglePlayAvailabilityChecker(appContext, logger, CurrentActivityTracker()),

    val validationMediaConfig: (() -> CastEndpointDefinition?)? = null,
    val metaMediaConfig: (() -> CastEndpointDefinition?)? = null,

    @DrawableRes
    val mediaImagePlaceholder: Int = 0,
)
