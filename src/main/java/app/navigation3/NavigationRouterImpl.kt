/*
 * Routes navigation requests for the app. In-app pages are published as models through a LiveData
 * stream, and every page change is reported to analytics first. URLs are either handed to the URI
 * use case, opened with any capable app, or pinned to the first browser found. Deep links restart
 * the main task on the right activity for TV or phone. Every path that starts an activity uses the
 * activity currently on top and quietly stops when there is none.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.analytics7.ContentTrackingSource
import app.device2.TvChecker
import app.lifecycle2.ActivityProvider
import app.navigation5.NavigationService
import com.syvetro.fx.analytics.models.ContentMeta
import com.syvetro.fx.core.models.LogLevel
import lifecycle2.SingleLiveEvent
import logging.Logger
import notifications.AndroidNotificationService
import tv.tou.android.home.views.activities.MainActivity
import tv.tou.android.home.views.activities.MainActivityTv
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType
import tv.tou.android.interactors.navigation.models.NavigationRequest
import navigation.UriNavigationUseCase
import java.io.Serializable

class NavigationRouterImpl(
    private val analyticsService: ContentTrackingSource,
    private val androidNotificationService: AndroidNotificationService,
    private val topActivityService: ActivityProvider,
    private val loggerService: Logger,
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val tvChecker: TvChecker
) : NavigationService {

    /**
     * Navigation models are written here and exposed only as read-only LiveData through getModel.
     */
    private val navigationEvents: SingleLiveEvent<NavigationModel> = SingleLiveEvent()
    private val navigationModels: LiveData<NavigationModel> = navigationEvents

    companion object {
        private val TAG = NavigationRouterImpl::class.java.simpleName
    }

    /**
     * Each value is dispatched on its runtime type to the matching putExtra overload. Parcelable
     * is checked before Serializable, so a value that is both goes in as Parcelable.
     */
    private fun putExtras(intent: Intent, extras: HashMap<String, Any>) {
        extras.forEach { (key, value) ->
            when (value) {
                is Parcelable -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> {
                    TODO()
                }
            }
        }
    }

    /**
     * The https VIEW intent is resolved with MATCH_ALL, and the first matching activity's package
     * is treated as the browser. The result is null when there is no current activity or no
     * handler.
     */
    private fun findBrowserPackage(): String? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))
        val activityProvider = topActivityService.currentActivity
        val packageManager = activityProvider?.packageManager ?: return null
        val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        return if (resolveInfoList.isNotEmpty()) resolveInfoList[0].activityInfo.packageName else null
    }

    /**
     * A package name, when given, restricts the intent to that app. Checking resolveActivity first
     * means an unhandled URL is only logged rather than started. Any other exception is also
     * logged, not rethrown.
     */
    private fun openUrl(url: String, intentPackageName: String?) {
        val activity = topActivityService.currentActivity
        if (activity == null) {
            loggerService.log(LogLevel.ERROR, TAG, "Activity is null")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intentPackageName?.let { intent.setPackage(it) }
            if (intent.resolveActivity(activity.packageManager) == null) {
                loggerService.log(LogLevel.ERROR, TAG, "Can't resolve activity to open the following URL: $url")
            } else {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            loggerService.logException(TAG, e)
        }
    }

    /**
     * setFlags replaces every existing flag on the intent. Nothing is started when no activity is
     * on top.
     */
    private fun startActivityWithExtras(navigateToActivity: Class<out Activity>, flags: Int?, extras: HashMap<String, Any>) {
        val activity = topActivityService.currentActivity ?: return
        val intent = Intent(activity, navigateToActivity)
        putExtras(intent, extras)
        flags?.let { intent.setFlags(it) }
        activity.startActivity(intent)
    }

    /**
     * The page name is the enum name, plus the title when one is given. For example, HOME with
     * "Films" becomes "HOME - Films", and HOME with an empty title stays "HOME".
     */
    private fun logNavigation(navigationPageType: NavigationPageType, pageTitle: String) {
        var pageNavType = navigationPageType.name
        if (pageTitle.isNotEmpty()) {
            pageNavType += " - $pageTitle"
        }
        val cm = ContentMeta(pageNavType)
        analyticsService.onPageChanged(cm)
    }

    /**
     * The URL goes to the app's own URI routing, unlike openExternalUrl, which leaves the choice
     * of app to the system.
     */
    override fun openUrl(url: String) {
        uriNavigationUseCase.navigate(url)
    }

    override fun openExternalUrl(url: String) {
        openUrl(url, null)
    }

    override fun getModel(): LiveData<NavigationModel> {
        return navigationModels
    }

    /**
     * The launching activity is captured before the new task clears it, so finish targets the
     * activity that was on top. A null link adds no extra. A TV opens MainActivityTv, a phone or
     * tablet MainActivity.
     */
    override fun openDeepLink(deepLinkUrl: String?) {
        val activity = topActivityService.currentActivity

        // The only extra key the deep link uses is "deepLinkKey".
        val pendingExtras3: HashMap<String, Any> = if (deepLinkUrl == null) {
            hashMapOf(
            )
        } else {
            hashMapOf("deepLinkKey" to deepLinkUrl)
        }

        startActivityWithExtras(
            navigateToActivity = if (tvChecker.isTv()) MainActivityTv::class.java else MainActivity::class.java,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            extras = pendingExtras3
        )

        activity?.finish()
    }

    /**
     * Nothing happens when no browser package is found, so the page never opens in a non-browser
     * app.
     */
    override fun openPage(url: String) {
        val packageName = findBrowserPackage() ?: return
        openUrl(url, packageName)
    }

    override fun navigateTo(
        navigationPageType: NavigationPageType,
        navArgs: Bundle,
        pageTitle: String,
        next: NavigationRequest?
    ) {
        // Analytics is called before the model is published, so the page change is logged even if
        // no one is observing.
        logNavigation(navigationPageType, pageTitle)
        navigationEvents.value = NavigationModel(navigationPageType, navArgs, next)
    }
}
