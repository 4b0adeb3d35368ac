/*
 * Fans each analytics call out to three injected listener lists: actions go to the action
 * trackers, page changes and content-tree observation go to the page-view trackers, and every
 * activity lifecycle callback goes to the lifecycle trackers. Each method loops over its list in
 * list order and keeps no state of its own, so an empty list makes that call a no-op. If one
 * listener throws, the exception leaves the loop, and listeners later in the list miss that event.
 */
package analytics2

import android.app.Activity
import android.os.Bundle
import analytics.listeners.ActionListener
import analytics.listeners.ActivityLifecycleListener
import analytics.listeners.ContentTreeListener
import app.analytics7.ContentTrackingSource
import com.syvetro.fx.analytics.models.ActionMeta
import com.syvetro.fx.analytics.models.ContentMeta

internal class CompositeAnalyticsTracker(
    private val actionTrackers: List<ActionListener>,
    private val lifeCycleTrackers: List<ActivityLifecycleListener>,
    private val pageViewTrackers: List<ContentTreeListener<ContentMeta>>,
) : ContentTrackingSource {

    // CONTENT TRACKING

    override fun onAction(actionInfo: ActionMeta) {
        actionTrackers.forEach {
            it.onAction(actionInfo)
        }
    }

    override fun onPageChanged(pageInfo: ContentMeta) {
        pageViewTrackers.forEach {
            it.onPageChanged(pageInfo)
        }
    }

    /**
     * The same id and callback are handed to every page-view tracker, so with two trackers the
     * callback can be invoked by both.
     */
    override fun observeContentTree(uniqueId: String, onTreeChanged: (List<ContentMeta>) -> Unit) {
        pageViewTrackers.forEach {
            it.observeContentTree(uniqueId, onTreeChanged)
        }
    }

    // <editor-fold desc="lifecycle tracking">
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The saved-state bundle, null on a fresh start, is passed on unchanged.
        lifeCycleTrackers.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        lifeCycleTrackers.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        lifeCycleTrackers.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        lifeCycleTrackers.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        lifeCycleTrackers.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        lifeCycleTrackers.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lifeCycleTrackers.forEach {
            it.onActivityStopped(activity)
        }
    }

    //</editor-fold>
}
