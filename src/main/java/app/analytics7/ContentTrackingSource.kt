/*
 * Bundles action, activity-lifecycle and content-tree listening, the last typed to ContentMeta,
 * into one interface for tracking sources.
 */
package app.analytics7

import analytics.listeners.ActionListener
import analytics.listeners.ActivityLifecycleListener
import analytics.listeners.ContentTreeListener
import com.syvetro.fx.analytics.models.ContentMeta

interface ContentTrackingSource : ActionListener, ActivityLifecycleListener, ContentTreeListener<ContentMeta>
