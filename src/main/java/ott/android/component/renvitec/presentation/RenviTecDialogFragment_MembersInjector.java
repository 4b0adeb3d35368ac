/*
 * Holds providers for the three dependencies of RenviTecDialogFragment and offers static setters
 * that write each value straight into the fragment's fields. The setters take plain values, not
 * providers, so a caller resolves each provider before calling them.
 */
package ott.android.component.renvitec.presentation;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import app.airship.AirshipChannelListener;

import signin.SignInFragmentController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenviTecDialogFragment_MembersInjector {
  private final Provider<SignInFragmentController> signInFragmentManagerProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<AirshipChannelListener> urbanAirshipServiceProvider;

  public RenviTecDialogFragment_MembersInjector(
      Provider<SignInFragmentController> signInFragmentManagerProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<AirshipChannelListener> urbanAirshipServiceProvider) {
    this.signInFragmentManagerProvider = signInFragmentManagerProvider;
    this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    this.urbanAirshipServiceProvider = urbanAirshipServiceProvider;
  }

  // Writes signInFragmentManager; a null argument is stored as is.
  public static void injectTrackingService(RenviTecDialogFragment instance,
      SignInFragmentController signInFragmentManager) {
    instance.signInFragmentManager = signInFragmentManager;
  }

  // Writes the listener into urbanAirshipService.
  public static void injectConfigService(RenviTecDialogFragment instance,
      AirshipChannelListener urbanAirshipService) {
    instance.urbanAirshipService = urbanAirshipService;
  }

  // Writes uriNavigationUseCase, replacing any earlier value.
  public static void injectNavigator(RenviTecDialogFragment instance, UriNavigationUseCase uriNavigationUseCase) {
    instance.uriNavigationUseCase = uriNavigationUseCase;
  }
}
