/*
 * Supplies a SheetFactory from SignInModule.provideSignInPresenter, built from a
 * SignInFragmentManagerImpl.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.signin.SheetFactory;
import app.signin.SignInFragmentManagerImpl;

public final class StreamProviderFactory implements Factory<SheetFactory> {
  private final SignInModule module;

  private final Provider<SignInFragmentManagerImpl> signInFragmentManagerProvider;

  public StreamProviderFactory(SignInModule module,
      Provider<SignInFragmentManagerImpl> signInFragmentManagerProvider) {
    this.module = module;
    this.signInFragmentManagerProvider = signInFragmentManagerProvider;
  }

  @Override
  public SheetFactory get() {
    // The manager implementation is resolved on every get() and passed to the module, which builds
    // the result each time.
    return provideSignInPresenter(module, signInFragmentManagerProvider.get());
  }

  public static SheetFactory provideSignInPresenter(SignInModule instance,
      SignInFragmentManagerImpl signInFragmentManager) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInPresenter(signInFragmentManager));
  }
}
