/*
 * Injects the RenviTecDialogFragment that extends this class when it attaches, and gives it a
 * context wrapper tied to its own component. Each onAttach overload builds the wrapper once in
 * initContext, then calls injectDialogFragment. That method gets the component from a manager
 * created lazily under a lock and casts it to RenviTecDialogFragmentInjector. getContext returns
 * the wrapper, the layout inflater is cloned onto a fragment-bound wrapper, and the default
 * ViewModel factory is built from this fragment.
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import util.Preconditions;

/**
 * A fragment extending {@code DialogFragment} with injection support.
 */
public abstract class HiltRenviTecDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {

  /**
   * Context wrapper returned by {@link #getContext()}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built. When it is true, getContext()
   * keeps returning the wrapper after super.getContext() becomes null.
   */
  private boolean contextChecked;
  private boolean injected = false;

  // Lock guarding the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Package-private constructors, so only classes in this package can extend it.
   */
  HiltRenviTecDialogFragment() {}

  HiltRenviTecDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Built only once; a later attach keeps the first wrapper, which is why onAttach(Activity)
    // compares its activity against it.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked =FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while contextChecked is false, there is no host context, so
    // null is returned without building a wrapper.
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
    // super.onAttach comes first so super.getContext() is available to initContext; injecting here
    // fills the fields before onCreate.
    super.onAttach(context);
    initContext();
    injectDialogFragment();
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Holds when no wrapper exists yet or when the existing wrapper still resolves to this
    // activity.
    Preconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // If both onAttach overloads run in one attach, the injected flag makes this second injection
    // a no-op.
    initContext();
    injectDialogFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the clone see a wrapper tied to this fragment instead of the bare
    // inflater context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads that both saw null from creating two
        // managers.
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

  protected void injectDialogFragment() {
    if (!injected) {
      // The flag is set before the call, so a repeated attach never injects again; the cast fails
      // unless this object is a RenviTecDialogFragment.
      injected = true;
      ((RenviTecDialogFragmentInjector) generatedComponent()).injectDialogFragment(
          (RenviTecDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
