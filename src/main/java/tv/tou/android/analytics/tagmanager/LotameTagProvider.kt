package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import analytics.listeners.ContentTreeListener
import androidx.annotation.Keep
import app.analytics4.ContentMetaWithParams
import app.analytics6.ContentMetaProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
import com.syvetro.fx.analytics.models.ContentMeta
/**
 * É uma classe que implementa a interface [CustomTagProvider] e é usada para enviar eventos de
 * rastreamento de conteúdo.
 *
 * @property tracker O [ContentTreeListener] para a instância do [ContentMeta].
 */
@Keep
class LotameTagProvider : CustomTagProvider {
    private val tracker: ContentTreeListener<ContentMeta>

    /**
     * O código no bloco [init] é o primeiro a ser executado quando o [LotameTagProvider] é
     * criado. Ele obtém o [tracker] pelo [ContentMetaProvider].
     */
    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, ContentMetaProvider::class.java
        )
        tracker = hiltEntryPoint.contentMetaTracker
    }

    /**
     * Index 1 uses the bare key and later indexes append the number: type, type2, type3.
     */
    private fun forIndex(key: String, index: Int): String {
        return if (index == 1) key else key + index
    }

    /**
     * O método [CustomTagProvider.execute] é chamado pelo gerenciador de tags para enviar um
     * evento de conteúdo.
     *
     * @param args o [Map] de argumentos da tag personalizada.
     */
    override fun execute(args: MutableMap<String, Any?>) {
        val params = mutableListOf<Pair<String, String>>()
        // Each pair uses two entries. Example: type, value, type2 and value2 give a count of 2 and
        // two pairs.
        val count = args.size / 2
        for (i in 1..count) {
            // The loop stops at the first missing type or value, so any pairs after a gap are
            // dropped.
            val rawKey = args[forIndex("type", i)] ?: break
            val rawValue = args[forIndex("value", i)] ?: break

            params += Pair(
                rawKey.toString(),
                rawValue.toString()
            )
        }

        // The source is always "GTM", with an empty metadata map.
        tracker.onPageChanged(
            ContentMetaWithParams(
                "GTM",
                emptyMap(),
                params
            )
        )
    }
}
