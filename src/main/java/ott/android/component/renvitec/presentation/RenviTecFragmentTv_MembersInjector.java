package ott.android.component.renvitec.presentation;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenviTecFragmentTv_MembersInjector {
  private final Provider<UriNavigationUseCase> uriNavServiceProvider;

  public RenviTecFragmentTv_MembersInjector(Provider<UriNavigationUseCase> uriNavServiceProvider) {
    this.uriNavServiceProvider = uriNavServiceProvider;
  }

  // Fills uriNavService, despite the method name. This is the only setter in this class.
  public static void injectStatusBar(RenviTecFragmentTv instance,
      UriNavigationUseCase uriNavService) {
    instance.uriNavService = uriNavService;
  }
}
