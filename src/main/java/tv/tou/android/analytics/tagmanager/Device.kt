package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.AnalyticsGeoService
import app.analytics.PlatformInfo
import androidx.annotation.Keep
import analytics.AnalyticsGeoData
import app.analytics6.SessionProvider2
import app.analytics6.UserProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomVariableProvider
import kotlinx.coroutines.runBlocking
/**
 * É uma classe que implementa a interface [CustomVariableProvider] e é usada para obter informações
 * sobre o dispositivo.
 *
 * @property service o serviço que fornece as informações do dispositivo.
 */
@Keep
class Device : CustomVariableProvider {
    private val service: PlatformInfo
    private val analyticsGeoService: AnalyticsGeoService

    /**
     * Este bloco é executado quando um objeto Device é inicializado. Ele obtém o [service] e o
     * [analyticsGeoService] pelos pontos de entrada.
     */
    init {
        // Both services are resolved once at construction and reused for every lookup.
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(
                App.requireInstance().applicationContext, SessionProvider2::class.java
            )
        service = hiltEntryPoint.session

        val geoDataProvider = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, UserProvider::class.java
        )
        analyticsGeoService = geoDataProvider.user
    }

    // Obtém os dados geográficos bloqueando a thread atual.
    private fun geoData(): AnalyticsGeoData = runBlocking {
        analyticsGeoService.getAnalyticsGeoData()
    }

    /**
     * O método [getValue] é chamado pelo gerenciador de etiquetas para obter o valor da etiqueta
     * personalizada. Ele retorna o valor da etiqueta personalizada.
     *
     * @param args o mapa de argumentos da etiqueta personalizada.
     */
    override fun getValue(args: Map<String, Any?>): String {
        // Each geo type calls geoData() again, so every geo lookup blocks the calling thread.
        // Missing geo fields and unknown types return an empty string. Manufacturer is answered by
        // getOsName().
        return when (args["type"]) {
            "Type" -> service.type
            "Manufacturer" -> service.osName
            "Model" -> service.deviceModel
            "Version" -> service.version
            "City" -> geoData().city ?: ""
            "Country" -> geoData().country ?: ""
            "Region" -> geoData().region ?: ""
            "Fsa" -> geoData().fsa ?: ""
            "Timezone" -> geoData().timezone ?: ""
            else -> ""
        }
    }
}
