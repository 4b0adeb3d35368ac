/*
 * Injects the splash screen through Hilt's fragment component. onAttach casts
 * generatedComponent(), which is backed by the lazily built componentManager(), to
 * SplashFragmentInjector and passes this instance cast to SplashFragment, so the instance must be
 * a SplashFragment.
 */
package tv.tou.android.splash.views;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base of {@link SplashFragment}, in the form of the activity's BaseSplashScreenActivity: the fragment
 * component injects it once, on the first onAttach, and its view models come from the Hilt factory.
 */
public abstract class BaseSplashFragment extends BaseViewModelFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the second read inside the lock
    // stops two threads from each building one.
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
