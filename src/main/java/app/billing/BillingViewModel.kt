/*
 * View model that forwards display-message calls to the injected service and disconnects billing
 * when destroyed.
 */
package app.billing

import android.content.Context
import app.calnotor.services.InAppBillingService
import messages.DisplayMessageService
import app.resources.Strings
import ott.android.component.shared.viewmodels.ComponentViewModel

class BillingViewModel(appContext: Context, private val inAppBillingService: InAppBillingService, private val displayMessageService: DisplayMessageService) : ComponentViewModel(appContext), DisplayMessageService by displayMessageService {


  override fun onDestroy() {
    inAppBillingService.disconnect()
    super.onDestroy()
  }

  /**
   * Puts the Strings.N text under the empty key, then one "key value" label per billing error,
   * keyed by its key's text.
   */
  fun buildLabels() = mapOf("" to resourceService.getString(Strings.N)) +
    inAppBillingService.getErrorNames().map { it.key.toString() to "${it.key} ${it.value}" }
}
