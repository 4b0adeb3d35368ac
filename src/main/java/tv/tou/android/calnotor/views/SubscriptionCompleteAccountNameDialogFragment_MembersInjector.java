/*
 * Keeps a DisplayMessageService provider and offers a static setter that stores a given service in
 * the fragment.
 */
package tv.tou.android.calnotor.views;

import javax.inject.Provider;
import messages.DisplayMessageService;

public final class SubscriptionCompleteAccountNameDialogFragment_MembersInjector {
  private final Provider<DisplayMessageService> displayMessageServiceProvider;

  public SubscriptionCompleteAccountNameDialogFragment_MembersInjector(
      Provider<DisplayMessageService> displayMessageServiceProvider) {
    this.displayMessageServiceProvider = displayMessageServiceProvider;
  }

  /**
   * Writes the field directly, so displayMessageService must stay non-private under this name.
   */
  public static void injectDisplayMessageService(SubscriptionCompleteAccountNameDialogFragment instance,
      DisplayMessageService displayMessageService) {
    instance.displayMessageService = displayMessageService;
  }
}
