/*
 * Opens URLs from an Activity, preferring a Custom Tab in a browser that offers the Custom Tabs
 * service and otherwise falling back to a plain ACTION_VIEW intent. Failures go to an onError
 * callback instead of being thrown. Also shares text through a chooser, hands out rolling request
 * codes from a shared counter, and finds the first child of the primary navigation fragment.
 */
package app.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvetro.fx.core.exception.BrowserNotFoundException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by every caller of nextRequestCode; it starts at 1000, so the first code returned is
 * 1001.
 */
private var requestCounter = AtomicInteger(1000)

/**
 * Null when there is no primary navigation fragment or it has no children.
 */
fun FragmentActivity.findCurrentFragment(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.let { it.firstOrNull() }

private fun findCustomTabsPackage(context: Context): String? {
    // A sample http URL is used only to ask which activities can view web links; it is never
    // opened.
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
    val resolvedActivityList: List<ResolveInfo> =
        context.packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
    // The first browser in resolution order that has the Custom Tabs service wins.
    for (info in resolvedActivityList) {
        val packageName = info.activityInfo.packageName!!
        if (hasCustomTabsService(context, packageName)) {
            return packageName
        }
    }
    return null
}

/**
 * A package counts as Custom Tabs capable if it exposes a service for the Custom Tabs action.
 */
private fun hasCustomTabsService(context: Context, packageName: String): Boolean {
    val serviceIntent = Intent()
    serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
    serviceIntent.setPackage(packageName)
    return context.packageManager.queryIntentServices(serviceIntent, 0).isNotEmpty()
}

/** Returns the next request code, wrapping back to 1000 once it exceeds 24 bits. */
fun nextRequestCode(): Int {
    // Worked example: at 16777215 the increment gives 16777216, which exceeds the limit, so the
    // stored and returned code becomes 1000.
    requestCounter.set(
        (requestCounter.get() + 1).let {
            if (it > 16777215) {
                1000
            } else {
                it
            }
        }
    )
    return requestCounter.get()
}

fun Activity.openCustomTab(url: String, onError: (Throwable) -> Unit = {}) {
    try {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()

        // launchUrl returns Unit, which is not null, so the elvis branch runs only when no Custom
        // Tabs package was found.
        findCustomTabsPackage(this)
            ?.run {
                customTabsIntent.intent.setPackage(this)
                customTabsIntent.launchUrl(this@openCustomTab, Uri.parse(url))
            } ?: run {
            openInBrowser(url)
            onError(BrowserNotFoundException("No browser supports Custom Tabs"))
        }
    } catch (ex: Exception) {
        onError(ex)
    }
}

fun Activity.openInBrowser(url: String, onError: (Throwable) -> Unit = {}) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Finds activities for a sample https URL and pins the intent to the first match's
        // package, if there is one.
        val queryIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))
        val list: List<ResolveInfo> =
            packageManager.queryIntentActivities(queryIntent, PackageManager.MATCH_ALL)
        if (list.size > 0) {
            intent.setPackage(list[0].activityInfo.packageName)
        }
        // A null result means nothing can handle the intent, so this is reported through onError
        // instead of calling startActivity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            onError(Exception("Can't resolve activity to open the following URL: $url"))
        }
    } catch (ex: Exception) {
        onError(ex)
    }
}

/**
 * Shares the text through a chooser titled with the resId string; exceptions are not caught here.
 */
fun Activity.shareText(url: String, resId: Int) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    // Lets the share target open as a separate document in recents.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    intent.putExtra(Intent.EXTRA_TEXT, url)
    startActivity(Intent.createChooser(intent, resources.getString(resId)))
}
