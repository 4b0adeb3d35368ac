package app.sdk

import android.content.Context
import app.injection.App
import com.facebook.FacebookSdk

/**
 * The application context and the reporting switch that the SDK's own reporters (ANR reports,
 * purchase logging) read.
 */
object ApplicationContextHolder {

    @JvmStatic
    fun getApplicationContext(): Context = App.requireInstance().applicationContext

    /** Reports are sent only while the SDK logs app events on its own. */
    @JvmStatic
    fun isReportingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
