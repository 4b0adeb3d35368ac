package start

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import store.PlayStore

/**
 * The device has the Play Store, as the phones and Android TVs the app is for do: the client the billing library
 * builds talks to the store stand-in (stubs/server `store.PlayStore`), which answers unpaid. Robolectric's device
 * has no Play Store, whose billing service the library's own client binds to.
 */
@Implements(BillingClient.Builder::class)
class PlayStoreOnDevice {
    @RealObject
    private lateinit var builder: BillingClient.Builder

    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = PlayStore.client(listener!!)
}
