package tv.tou.android.calnotor.views;

import app.callbacks.ResultCallback;
import messages.DisplayMessageService;

/**
 * Writes dependencies straight into the fragment's fields, so those fields must stay visible
 * within this package.
 */
public final class SubscriptionSuccessDialogFragment_MembersInjector {
  private final Dc.a_2<ResultCallback> resultCallbackProvider;

  private final Dc.a_2<DisplayMessageService> displayMessageServiceProvider;

  public SubscriptionSuccessDialogFragment_MembersInjector(Dc.a_2<ResultCallback> resultCallbackProvider,
      Dc.a_2<DisplayMessageService> displayMessageServiceProvider) {
    this.resultCallbackProvider = resultCallbackProvider;
    this.displayMessageServiceProvider = displayMessageServiceProvider;
  }

  /**
   * Overwrites any earlier value, and a null argument is stored as-is.
   */
  public static void injectResultCallback(SubscriptionSuccessDialogFragment instance,
      ResultCallback resultCallback) {
    instance.resultCallback = resultCallback;
  }

  public static void injectDisplayMessageService(SubscriptionSuccessDialogFragment instance,
      DisplayMessageService displayMessageService) {
    instance.displayMessageService = displayMessageService;
  }
}
