package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import analytics.listeners.ActionListener
import android.content.Context
import androidx.annotation.Keep
import app.analytics6.AnalyticsProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
import com.syvetro.fx.analytics.models.ActionMeta
/**
 * É uma classe que implementa a interface [CustomTagProvider] e é usada para enviar ações para o
 * [ActionListener] do aplicativo.
 *
 * @property actionTracker o rastreador para o [ActionListener] interface.
 */
@Keep
class AdobeActionProvider : CustomTagProvider {
    private val actionTracker: ActionListener

    /**
     * O bloco init é o primeiro código a ser executado quando o objeto [AdobeActionProvider] é
     * inicializado. Ele obtém o [AnalyticsProvider] com o contexto do [App] e atribui o
     * rastreador de ações ao [actionTracker].
     */
    init {
        // Resolved once at construction, so every execute call reuses the same tracker.
        val applicationContext: Context = App.requireInstance().applicationContext
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext, AnalyticsProvider::class.java
        )
        actionTracker = hiltEntryPoint.pageAnalytics
    }

    /**
     * O método [CustomTagProvider.execute] é chamado pelo gerenciador de etiquetas para enviar uma
     * ação ao [actionTracker].
     *
     * @param args o [Map] que contém os pares de chave/valor da etiqueta personalizada.
     */
    override fun execute(args: MutableMap<String, Any>) {
        // A missing action_name becomes the literal text "null" rather than failing. The whole
        // args map, action_name included, is sent as the payload.
        actionTracker.onAction(ActionMeta(args["action_name"].toString(), args))
    }
}
