/*
 * Turns navigation events into activity launches: one targets a class object, the other a class
 * name string, and both copy the event's extras into the intent.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

fun NavigationEvent.ActivityNavigationEvent.startActivityFromEvent(act: Activity) {
    val intent = Intent(act, cls)
    intent.putExtras(extras)
    act.startActivity(intent)
}

fun NavigationEvent.FeatureNavigationEvent.startFeatureActivity(callingActivity: Activity) {
    // setClassName resolves the name within the calling activity's package.
    val intent = Intent()
        .setClassName(callingActivity, qualifiedClassName)
        .putExtras(extras)

    // Start for result only when a request code is given
    requestCode?.let {
        callingActivity.startActivityForResult(intent, it)
    } ?: callingActivity.startActivity(intent)
}
