/*
 * Injects the RenviTecFragmentTv that extends this class when it attaches. It builds the context
 * wrapper once, then casts the lazily created component to RenviTecFragmentTvInjector and injects.
 * getContext, the layout inflater and the default ViewModel factory are all built around this
 * fragment rather than the bare host.
 */
package ott.android.component.renvitec.presentation;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import util.Preconditions;

/**
 * Base for RenviTecFragmentTv. The cast in injectFragment fails for any other subclass.
 */
public abstract class HiltRenviTecFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Context wrapper returned by {@link #getContext()}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when the wrapper is
   * built; when true, getContext returns the wrapper even after the host context is gone.
   */
  private boolean contextChecked;
  private boolean injected = false;

  // Lock guarding the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * volatile so a thread that reads a non-null manager outside the lock also sees it fully built.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Package-private, so subclasses must sit in this package.
   */
  HiltRenviTecFragment() {}

  HiltRenviTecFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked =FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, null is returned rather than a wrapper built from
    // null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // Injection at attach happens before onCreate; initContext relies on super.onAttach having run
    // first.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, because the wrapper from the first attach
    // is never replaced.
    Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a new wrapper around the inflater, bound to this fragment.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager returned by {@link #componentManager()}.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set first, so a second attach, or both onAttach overloads in one attach,
      // injects only once.
      injected = true;
      ((RenviTecFragmentTvInjector) generatedComponent()).injectRenviTecFragmentTv(
          (RenviTecFragmentTv) UnsafeCasts.unsafeCast(this));
    }
  }
}
