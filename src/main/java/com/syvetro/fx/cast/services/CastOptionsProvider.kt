/*
 * Builds the Cast framework configuration from values that subclasses supply: the receiver
 * application id, an activity class name and optional notification options. getCastOptions uses
 * the same activity class name twice, once as the expanded controller and once as the target of
 * the media notification. It attaches a media notification only when at least one expand button is
 * given.
 */
package com.syvetro.fx.cast.services

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.syvetro.fx.cast.models.CastNotificationOptions

abstract class CastOptionsProvider : OptionsProvider {

    protected abstract fun getReceiverApplicationId(context: Context): String

    protected abstract fun getActivityClassName(context: Context): String

    protected open val notificationOptions: CastNotificationOptions?
        get() = null

    override fun getCastOptions(context: Context): CastOptions {
        // Options with an empty expandButtons list are dropped here, so no NotificationOptions is
        // built and setNotificationOptions is never called on the media options.
        val castNotificationOptions = notificationOptions
            ?.takeUnless { it.expandButtons.isEmpty() }
        val notificationOptions = castNotificationOptions?.let {
            NotificationOptions.Builder()
                .setActions(it.expandButtons, it.compatButtonIndexes.toIntArray())
                .setSkipStepMs(it.skipStepMs)
                .setTargetActivityClassName(getActivityClassName(context))
                .build()
        }

        val mediaOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName(getActivityClassName(context))

        if (notificationOptions != null) {
            mediaOptions.setNotificationOptions(notificationOptions)
        }

        return CastOptions.Builder()
            .setReceiverApplicationId(getReceiverApplicationId(context))
            .setCastMediaOptions(mediaOptions.build())
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null
    }
}
