/*
 * Keeps providers for a PlaceholderViewModel and a DisplayMessageService, and offers static
 * setters that store a given value in a fragment field.
 */
package tv.tou.android.calnotor.views;

import javax.inject.Provider;
import messages.DisplayMessageService;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;

public final class SubscriptionAccountConfirmationDialogFragment_MembersInjector {
  private final Provider<PlaceholderViewModel> placeholderViewModelProvider;

  private final Provider<DisplayMessageService> displayMessageServiceProvider;

  public SubscriptionAccountConfirmationDialogFragment_MembersInjector(
      Provider<PlaceholderViewModel> placeholderViewModelProvider,
      Provider<DisplayMessageService> displayMessageServiceProvider) {
    this.placeholderViewModelProvider = placeholderViewModelProvider;
    this.displayMessageServiceProvider = displayMessageServiceProvider;
  }

  /**
   * These setters write the fragment's fields directly, so those fields must stay non-private and
   * keep these names.
   */
  public static void injectPlaceholderViewModel(SubscriptionAccountConfirmationDialogFragment instance,
      PlaceholderViewModel placeholderViewModel) {
    instance.auxiliaryAlertViewModel = placeholderViewModel;
  }

  public static void injectDisplayMessageService(SubscriptionAccountConfirmationDialogFragment instance,
      DisplayMessageService displayMessageService) {
    instance.displayMessageService = displayMessageService;
  }
}
