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
  private final Provider<SignInFragmentController> loggerProvider;

  private final Provider<UriNavigationUseCase> statusBarProvider;

  private final Provider<AirshipChannelListener> navigatorProvider;

  public RenviTecDialogFragment_MembersInjector(
      Provider<SignInFragmentController> loggerProvider,
      Provider<UriNavigationUseCase> statusBarProvider,
      Provider<AirshipChannelListener> navigatorProvider) {
    this.loggerProvider = loggerProvider;
    this.statusBarProvider = statusBarProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static void injectTrackingService(RenviTecDialogFragment instance,
      SignInFragmentController trackingService) {
    // Stores the SignInFragmentController in signInFragmentManager.
    instance.signInFragmentManager = trackingService;
  }

  public static void injectConfigService(RenviTecDialogFragment instance,
      AirshipChannelListener configService) {
    // Stores the AirshipChannelListener in urbanAirshipService.
    instance.urbanAirshipService = configService;
  }

  public static void injectNavigator(RenviTecDialogFragment instance, UriNavigationUseCase navigator) {
    instance.uriNavigationUseCase = navigator;
  }
}
