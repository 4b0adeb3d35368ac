/*
 * Keeps providers for a ResultCallback and a DisplayMessageService, and offers static setters that
 * store given values in fragment fields.
 */
package tv.tou.android.calnotor.views;

import javax.inject.Provider;
import app.callbacks.ResultCallback;
import messages.DisplayMessageService;

public final class SubscriptionSuccessDialogFragment_MembersInjector {
  private final Provider<ResultCallback> resultCallbackProvider;

  private final Provider<DisplayMessageService> displayMessageServiceProvider;

  public SubscriptionSuccessDialogFragment_MembersInjector(Provider<ResultCallback> resultCallbackProvider,
      Provider<DisplayMessageService> displayMessageServiceProvider) {
    this.resultCallbackProvider = resultCallbackProvider;
    this.displayMessageServiceProvider = displayMessageServiceProvider;
  }

  /**
   * The callback is stored in the field analyticsSubscriptionEventSender, so that field's type
   * must accept a ResultCallback and the field must be non-private.
   */
  public static void injectResultCallback(SubscriptionSuccessDialogFragment instance,
      ResultCallback resultCallback) {
    instance.analyticsSubscriptionEventSender = resultCallback;
  }

  public static void injectDisplayMessageService(SubscriptionSuccessDialogFragment instance,
      DisplayMessageService displayMessageService) {
    instance.displayMessageService = displayMessageService;
  }
}
