/*
 * Wires Hilt into a leanback browse page. The first onAttach wraps the host context and has the
 * fragment component inject the page as MainPageFragment; the component is created lazily and only
 * once. getContext and the layout inflater hand out contexts wrapped around this fragment, so
 * inflated views and lookups reach its component. View models come from Hilt's factory layered
 * over the default one.
 */
package browse;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import tv.tou.android.home.views.MainPageFragment;
import tv.tou.android.home.views.MainPageFragmentInjector;

/**
 * Hilt base of the TV landing page (a leanback browse fragment): fills MainPageFragment's fields
 * from the fragment component when it attaches, and gives it Hilt's view model factory.
 */
public abstract class BrowseFragmentBase extends BrowseSupportFragment implements GeneratedComponentManagerHolder {

  /**
   * contextChecked is true when the fragment context fix is disabled. In that case getContext
   * keeps returning the wrapper after the host context is gone; otherwise it returns null there.
   */
  private ContextWrapper contextWrapper;
  private boolean contextChecked;
  private boolean injected = false;
  private final Object componentLock = new Object();
  private volatile FragmentComponentManager componentManager;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned rather than building a wrapper around null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so that views it inflates see this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: racing threads still create exactly one
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void injectFragment() {
    // Set before inject runs, so a repeat attach never injects twice.
    if (!injected) {
      injected = true;
      ((MainPageFragmentInjector) generatedComponent()).injectMainPageFragment(
          (MainPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
