package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.signin.SheetFactory;
import app.signin.SignInFragmentManagerImpl;

/**
 * Supplies the SheetFactory that SignInModule.provideSignInPresenter builds from a
 * SignInFragmentManagerImpl, resolving that dependency again on each get().
 */
public final class StreamProviderFactory implements Factory<SheetFactory> {
  private final SignInModule module;

  private final Provider<SignInFragmentManagerImpl> providerProvider;

  public StreamProviderFactory(SignInModule module,
      Provider<SignInFragmentManagerImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SheetFactory get() {
    return provideSignInPresenter(module, providerProvider.get());
  }

  public static SheetFactory provideSignInPresenter(SignInModule instance,
      SignInFragmentManagerImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInPresenter(provider));
  }
}
