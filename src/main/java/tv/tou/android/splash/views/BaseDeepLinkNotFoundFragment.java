/*
 * Lets Hilt fill the deep-link-not-found screen's fields. onAttach gets the fragment component
 * through generatedComponent(), which goes through the lazily built componentManager(), casts it
 * to the screen's injector and passes itself in. The view model factory is Hilt's, wrapped around
 * the superclass default.
 */
package tv.tou.android.splash.views;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.tv.home.HomeNavigationViewModel;
import app.ui3.ViewModelFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of {@link DeepLinkNotFoundFragment}, in the form of the activity's BaseSplashScreenActivity: the fragment
 * component injects it once, on the first onAttach, and its view models come from the Hilt factory.
 */
public abstract class BaseDeepLinkNotFoundFragment extends ViewModelFragment<HomeNavigationViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published under the lock is seen fully built by threads that read it
   * outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The flag is set before the call, so a later attach of the same instance skips injection.
    if (!injected) {
      injected = true;
      ((DeepLinkNotFoundFragmentInjector) generatedComponent()).injectDeepLinkNotFoundFragment((DeepLinkNotFoundFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
