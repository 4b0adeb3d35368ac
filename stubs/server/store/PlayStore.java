/*
 * Stand-in for the Google Play store's side of Play Billing, for tests and the Robolectric start only: the billing
 * library is on the class path, but the store it talks to (the Play Store app's billing service) is not on the host.
 * Its client answers the calls the app makes (connect, product details, subscription purchases, the billing flow,
 * end) for one subscription product. It answers unpaid: it holds no purchase, and the billing flow ends as the user
 * leaving the store's sheet, unless a test's own call to payAtNextFlow() has the user pay there; only then does it
 * hold a purchase, which the replacement server's subscribe endpoint checks with holds().
 * start.PlayStoreOnDevice hands its client to the app when the app builds a BillingClient.
 */
package store;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayStore {
    /** The store's one subscription: the product id the settings name, monthly, first month free. */
    public static final String PRODUCT_ID = "premium.monthly";

    private static final List<Purchase> held = new CopyOnWriteArrayList<>();
    private static volatile boolean payAtNextFlow;

    private PlayStore() {}

    /** A test's own call: at the next billing flow the user pays in the store's sheet. */
    public static void payAtNextFlow() { payAtNextFlow = true; }

    /** Forgets the purchases and a pending payment (a new device account). */
    public static void reset() { held.clear(); payAtNextFlow = false; }

    /** Whether the store holds the purchase with this token, of this product. */
    public static boolean holds(String token, String productId) {
        for (Purchase p : held) if (p.getPurchaseToken().equals(token) && p.getProducts().contains(productId)) return true;
        return false;
    }

    public static BillingClient client(PurchasesUpdatedListener listener) { return new Client(listener); }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static ProductDetails product() {
        try {
            JSONObject phase = new JSONObject().put("priceAmountMicros", 7_990_000L).put("priceCurrencyCode", "CAD")
                    .put("formattedPrice", "7,99 $").put("billingPeriod", "P1M").put("recurrenceMode", 1);
            JSONObject trial = new JSONObject().put("priceAmountMicros", 0L).put("priceCurrencyCode", "CAD")
                    .put("formattedPrice", "Gratuit").put("billingPeriod", "P1M").put("recurrenceMode", 2).put("billingCycleCount", 1);
            JSONObject offer = new JSONObject().put("productId", PRODUCT_ID).put("basePlanId", "monthly").put("offerIdToken", "offer-monthly")
                    .put("pricingPhases", new JSONArray().put(trial).put(phase)).put("offerTags", new JSONArray());
            String json = new JSONObject().put("productId", PRODUCT_ID).put("type", BillingClient.ProductType.SUBS)
                    .put("title", "Premium").put("name", "Premium").put("description", "Premium")
                    .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString();
            // The library builds product details from the store's JSON only (its constructor is not public).
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            return c.newInstance(json);
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase newPurchase(String packageName) {
        try {
            String json = new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("packageName", packageName)
                    .put("productId", PRODUCT_ID).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("acknowledged", false).put("autoRenewing", true).toString();
            return new Purchase(json, "");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean ready;

        Client(PurchasesUpdatedListener listener) { this.listener = listener; }

        @Override public void startConnection(BillingClientStateListener l) {
            ready = true;
            l.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }

        @Override public boolean isReady() { return ready; }

        @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED; }

        @Override public void endConnection() { ready = false; }

        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), List.of(product()));
        }

        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), List.copyOf(held));
        }

        /** The store's sheet opens; the user pays only when a test said so, else leaves it. */
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            boolean pays = payAtNextFlow;
            payAtNextFlow = false;
            String packageName = activity.getPackageName();
            main.post(() -> {
                if (pays) {
                    Purchase purchase = newPurchase(packageName);
                    held.add(purchase);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), List.of(purchase));
                } else {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The user left the store"), null);
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        // Not called by the app.
        @Override public BillingResult isFeatureSupported(String feature) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
    }
}
