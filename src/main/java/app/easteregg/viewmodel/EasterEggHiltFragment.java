/*
 * Base dialog fragment that wires in Hilt injection. On attach it builds a context wrapper around
 * the host context, then injects itself once through the generated component, cast to
 * EasterEggFragmentInjector. The component manager is created lazily under a lock, and getContext
 * hands out the wrapper. Layout inflaters and the default view model factory are routed through
 * Hilt helpers.
 */
package app.easteregg.viewmodel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ott.android.feature.easteregg.BaseBindingDialogFragment;
import ott.android.feature.easteregg.appupdate.EasterEggInAppUpdateToolsDialogFragment;
import util.Preconditions;

public abstract class EasterEggHiltFragment<T extends ViewModelBase> extends BaseBindingDialogFragment<T>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built only once. The get-context-fix flag is read at the same moment, so until
   * attach has run the flag stays false.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, and both onAttach overloads call this, so injection runs
    // at most once per instance even if attach repeats.
    if (!injected) {
      injected = true;
      ((EasterEggFragmentInjector) generatedComponent()).inject((EasterEggInAppUpdateToolsDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null instead of wrapping a null
    // context. With the fix disabled, the stored wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the generated component; it is cast to {@link EasterEggFragmentInjector} to inject this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper tied to this fragment, so views inflated through it
    // get the wrapped context instead of the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets this first check skip the lock once the manager exists. The second
    // check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity. The first attach always passes because
    // componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
