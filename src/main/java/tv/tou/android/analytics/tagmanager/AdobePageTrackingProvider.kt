package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import analytics.listeners.NavigationListener
import android.content.Context
import androidx.annotation.Keep
import app.analytics6.AnalyticsProvider
import app.analytics14.AnalyticsEventProcessor
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
import com.syvetro.fx.analytics.models.NavigationMeta
/**
 * É uma classe que implementa a interface [CustomTagProvider] e é usada para enviar eventos de
 * rastreamento de navegação.
 *
 * @property navigationTracker [NavigationListener] para a instância do [NavigationMeta].
 */
@Keep
class AdobePageTrackingProvider : CustomTagProvider {
    private val navigationTracker: NavigationListener

    /**
     * O bloco [init] é o primeiro código a ser executado quando o objeto [AdobePageTrackingProvider] é
     * inicializado. Ele obtém o rastreador de navegação e o atribui ao [navigationTracker].
     */
    init {
        val applicationContext: Context = App.requireInstance().applicationContext
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext, AnalyticsProvider::class.java
        )
        navigationTracker = hiltEntryPoint.eventAnalytics
    }

    /**
     * O método [CustomTagProvider.execute] é chamado pelo gerenciador de etiquetas para enviar um
     * evento de navegação.
     *
     * @param args o [Map] de argumentos da etiqueta personalizada.
     */
    override fun execute(args: MutableMap<String, Any>) {
        // A missing or null page_name falls back to "Undefined". A page_name of any non-String
        // type throws ClassCastException.
        val name = args["page_name"] as String? ?: "Undefined"

        // The page metadata the processor queued is written into the caller's map and overwrites
        // any tag argument with the same key before it is sent.
        args.putAll(AnalyticsEventProcessor.takePendingEvent())

        navigationTracker.onNavigation(
            NavigationMeta(
                name,
                args
            )
        )
    }
}
