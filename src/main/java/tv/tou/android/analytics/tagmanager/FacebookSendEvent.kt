package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import app.analytics6.AnalyticsProvider
import app.injection.App
import analytics.listeners.ActionListener
import com.google.android.gms.tagmanager.CustomTagProvider
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import android.os.Bundle

@Keep
class FacebookSendEvent : CustomTagProvider {
    private val tracker: ActionListener

    /**
     * O bloco init é executado quando a classe é criada. Ele obtém uma instância do
     * [AnalyticsProvider] e atribui o [ActionListener] à variável [tracker].
     */
    init {
        val applicationContext: Context = App.requireInstance().applicationContext
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(applicationContext, AnalyticsProvider::class.java)
        tracker = hiltEntryPoint.pageAnalytics
    }

    /**
     * O método [execute] é chamado pelo gerenciador de tags para enviar um evento ao Facebook.
     *
     * @param args o [Map] de argumentos da tag personalizada.
     */
    override fun execute(args: MutableMap<String, Any>) {
        // A missing event becomes the text "null". Removing the key keeps it out of the bundle.
        val event = args["event"].toString()
        args.remove("event")
        // The remaining arguments are logged in full before sending.
        Log.d("FacebookSendEvent",
            "Event: $event and arguments $args was sent to Facebook"
        )
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val logger: AppEventsLogger = AppEventsLogger.newLogger(App.requireInstance().applicationContext)
        val bundle = Bundle()
        // Every value is sent as its toString() text, so numbers arrive as strings.
        for (entry in args.entries) {
            bundle.putString(entry.key, entry.value.toString())
        }
        logger.logEvent(event, bundle)
    }
}
