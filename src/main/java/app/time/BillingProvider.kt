/*
 * Hands out one connected BillingClient, reusing it while it reports ready and otherwise building
 * and connecting a new one. The connection callback is turned into a suspending call, and each
 * setup outcome is logged in the background. The client is built with the
 * PurchasesUpdatedHandler's listener, so purchase updates flow into that handler, and getPurchases
 * reads them back from it. disconnect ends the client and clears the handler's remembered result,
 * so it is called both before a fresh client is built and when the service drops.
 */
package app.time

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import adobe.result.ApiResult
import android.content.Context
import app.billing2.createConnectionError
import app.billing3.BillingPurchaseResult
import app.rights.ErrorMessageSource
import billing.BillingFailure
import billing.PurchaseAction
import com.android.billingclient.api.BillingClientStateListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dispatchers.CoroutineDispatchers
import ui.subscription.log.SubscriptionLogger

class BillingProvider(
  private val billingPurchaseListener: PurchasesUpdatedHandler,
  private val context: Context,
  private val inAppBillingEventLoggerService: SubscriptionLogger,
  private val dispatchers: CoroutineDispatchers,
  private val applicationScope: CoroutineScope,
  private val errorNameProvider: ErrorMessageSource,
) {

  /**
   * Reused only while isReady is true, otherwise replaced; read and written under mutex in
   * getBillingClient.
   */
  private var billingClient: BillingClient? = null
  /**
   * Serializes getBillingClient so concurrent callers cannot build two clients at once; a caller
   * that waits then finds the ready client and reuses it.
   */
  private val mutex = Mutex()

  /**
   * Builds the setup listener that resumes the suspended startConnection: response code 0 yields
   * the client, and any other code yields a connection error named through errorNameProvider.
   */
  private fun buildBillingClientStateListener(
    source: PurchaseAction,
    continuation: CancellableContinuation<ApiResult<BillingClient, BillingFailure.ServiceError>>,
    client: BillingClient
  ): BillingClientStateListener = object : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
      val result: ApiResult<BillingClient, BillingFailure.ServiceError> = if (billingResult.responseCode == 0) {
        ApiResult.Success(client)
      } else {
        ApiResult.Error(billingResult.createConnectionError(errorNameProvider))
      }

      // Launched in applicationScope so the log write neither delays the resume below nor depends
      // on the caller's coroutine.
      applicationScope.launch(dispatchers.io) {
        inAppBillingEventLoggerService.logRestoreOutcome(source, result)
      }

      continuation.resumeWith(Result.success(result))
    }

    // When the service drops, the client and the handler's state are cleared, so the next
    // getBillingClient builds a fresh client.
    override fun onBillingServiceDisconnected() {
      disconnect()
    }
  }

  /**
   * Suspends until the state listener reports setup finished and returns the client or the
   * connection error.
   */
  private suspend fun startConnection(
    client: BillingClient,
    source: PurchaseAction,
  ): ApiResult<BillingClient, BillingFailure.ServiceError> =
    suspendCancellableCoroutine { continuation ->
      client.startConnection(
        buildBillingClientStateListener(
          source,
          continuation,
          client
        )
      )
    }

  /**
   * A cached client is returned only while isReady is true. Otherwise the old client is ended, and
   * a new one is stored in the field before connecting, so disconnect can end it mid-setup.
   * Exceptions from connecting become ServiceUnknownError carrying the exception text. A client
   * whose setup failed stays stored but is not ready, so the next call replaces it.
   */
  suspend fun getBillingClient(source: PurchaseAction): ApiResult<BillingClient, BillingFailure.ServiceError> =
    mutex.withLock {

      billingClient?.run {
        if (isReady) {
          return@withLock ApiResult.Success(this)
        }
      }

      // Ends any stale client and resets the handler, so a purchase result from the old connection
      // is not returned by getPurchases.
      disconnect()

      val client = BillingClient.newBuilder(context)
        .setListener(billingPurchaseListener.getPurchasesUpdatedListener())
        .enablePendingPurchases()
        .build()
        .also { billingClient = it }

      try {
        startConnection(client, source)
      } catch (e: Exception) {
        ApiResult.Error(BillingFailure.ServiceError.ServiceUnknownError(e.toString()))
      }

    }

  /**
   * Does not query the client: returns the handler's last update, or suspends until the next one
   * arrives.
   */
  suspend fun getPurchases(): BillingPurchaseResult {
    return billingPurchaseListener.awaitPurchases()
  }

  fun disconnect() {
    billingPurchaseListener.reset()
    billingClient?.endConnection()
    billingClient = null
  }
}
