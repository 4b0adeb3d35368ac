/*
 * Assembles the analytics trackers: a dispatcher that forwards events to two trackers, a composite
 * built from action, lifecycle and in-memory page listeners, and several direct interface
 * bindings. The import alias AnalyticsPlatform names app.analytics.ActionListener. That is a
 * different type from the analytics.listeners.ActionListener used by provideTracker and
 * provideTrackingCoordinator.
 */
package app.di

import android.app.Activity
import android.os.Bundle
import analytics.AnalyticsDispatcher
import analytics.listeners.ActionListener
import analytics.listeners.ActivityLifecycleListener
import analytics.listeners.ContentTreeListener
import app.analytics.ActionListener as AnalyticsPlatform
import analytics2.CompositeAnalyticsTracker
import app.airship.AirshipChannelListener
import app.analytics5.ActionEventReporter
import app.analytics7.ContentTrackingSource
import app.analytics8.AnalyticsTracker
import app.analytics12.PageInfoTree
import analytics.trackers.Tracker
import app.bundle.toBundle
import app.callbacks.ResultCallback
import com.syvetro.fx.analytics.models.ContentMeta

class TrackingModule {

    fun provideAnalyticsPlatform(
        firebaseService: AnalyticsTracker,
        urbanAirshipService: AirshipChannelListener,
    ): AnalyticsPlatform {
        // Each event goes to both the Firebase and Airship trackers. The trailing lambda turns
        // event data into a Bundle through toBundle.
        return AnalyticsDispatcher(
            firebaseService,
            urbanAirshipService
        ) {
            it.toBundle()
        }
    }

    fun provideTracker(tracker: Tracker): ActionListener = tracker

    fun provideTrackingCoordinator(
        actionTracker: ActionListener,
        lifeCycleTracker: ActivityLifecycleListener,
        inMemoryPageTracker: ContentTreeListener<ContentMeta>,
    ): ContentTrackingSource {
        // Each listener kind is wrapped in a one-element list, so adding a second action,
        // lifecycle or page listener means extending the matching list.
        return CompositeAnalyticsTracker(
            listOf(actionTracker),
            listOf(lifeCycleTracker),
            listOf(inMemoryPageTracker)
        )
    }

    /**
     * A lifecycle listener that ignores every callback: all seven overrides return Unit, so
     * lifecycle events reaching it have no effect.
     */
    fun provideLifecycleTracker(): ActivityLifecycleListener = object : ActivityLifecycleListener {
        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }

    fun provideInMemoryPageTracker(service: PageInfoTree): ContentTreeListener<ContentMeta> = service

    fun provideTrackingEventSender(impl: ActionEventReporter): ResultCallback = impl
}
