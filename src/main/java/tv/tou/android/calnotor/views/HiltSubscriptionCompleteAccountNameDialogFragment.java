/*
 * Gives this dialog fragment Hilt field injection. On attach it wraps the host context with
 * FragmentComponentManager, then casts the component from componentManager() to
 * SubscriptionCompleteAccountNameDialogFragmentInjector and injects the concrete subclass.
 * getContext(), the inflater and the default view-model factory all hand out versions tied to that
 * component. The wrapper is made once by initializeComponentContext(), the manager once under
 * componentLock, and injectedOnce keeps injection to one run across both onAttach overloads.
 */
package tv.tou.android.calnotor.views;

import androidx.fragment.app.DialogFragment;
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import util.Preconditions;

/**
 * Base class that wraps the fragment's context for its component and injects the fragment on
 * first attach.
 */
public abstract class HiltSubscriptionCompleteAccountNameDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set when FragmentGetContextFix.isFragmentGetContextFixDisabled accepts the base context. After that, getContext() keeps
   * returning the wrapper even once the base context is gone.
   */
  private boolean injected;

  /**
   * Volatile, so a reader that sees it non-null also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a repeated or nested call does not inject again.
   */
  private boolean injectedOnce = false;

  @Override
  public Context getContext() {
    // The base context is null before attach and after detach. Unless injected is true, callers
    // then get null and not a stale wrapper.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Depends on super.getContext(), which is non-null only once super.onAttach has run.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Creating the wrapper before injecting means getContext() already returns it during
    // injection.
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // If a wrapper already exists for another activity, this check fails. On the first attach
    // componentContext is null, so it passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated from this inflater see the component-wrapped context, not the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it once under {@code componentLock}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock, so two threads that both saw null create only one manager.
        if (componentManager  == null) {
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

  /**
   * Injects this fragment through the generated component, only the first time.
   */
  protected void injectIfNecessary() {
    if (!injectedOnce) {
      injectedOnce = true;
      ((SubscriptionCompleteAccountNameDialogFragmentInjector) (generatedComponent())).injectFragment((SubscriptionCompleteAccountNameDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltSubscriptionCompleteAccountNameDialogFragment() {
    super();
  }

  HiltSubscriptionCompleteAccountNameDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
