package app.di;

import app.signin.SheetFactory;
import app.signin.SignInFragmentManagerImpl;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the SheetFactory that SignInModule.provideSignInPresenter builds from a
 * SignInFragmentManagerImpl, resolving that dependency again on each get().
 */
public final class StreamProviderFactory implements InstanceProvider<SheetFactory> {
  private final SignInModule module;

  private final InstanceProvider<SignInFragmentManagerImpl> providerProvider;

  public StreamProviderFactory(SignInModule module,
      InstanceProvider<SignInFragmentManagerImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SheetFactory get() {
    return provideSignInPresenter(module, providerProvider.get());
  }

  public static SheetFactory provideSignInPresenter(SignInModule instance,
      SignInFragmentManagerImpl provider) {
    return ProvisionChecks.ensureProvided(instance.provideSignInPresenter(provider));
  }
}
