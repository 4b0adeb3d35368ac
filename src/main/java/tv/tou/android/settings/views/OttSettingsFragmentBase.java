/*
 * Makes a DialogFragment a Hilt entry point. Both onAttach overloads build the wrapping Context
 * once and then inject once, guarded by the injected flag. getContext returns that wrapper instead
 * of the host's context. The component manager is created lazily under a lock, and injection reads
 * it through generatedComponent, so the first injection is what creates the manager.
 */
package tv.tou.android.settings.views;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;



import util.Preconditions;

/**
 * Base for OttSettingsFragment. It injects on attach and builds the context and inflater through
 * FragmentComponentManager.
 */
public abstract class OttSettingsFragmentBase extends DialogFragment
    implements GeneratedComponentManagerHolder {

  @Override
  public Context getContext() {
    // After detach, super.getContext is null. The old wrapper is still returned only when
    // contextChecked is true, which initContext sets when the get-context fix is disabled.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with contextWrapper, so contextChecked can be true only once a wrapper
      // exists.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a reattach to another activity: a wrapper built for activity A makes onAttach(B)
    // throw.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectFragmentIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // If both overloads run for one attach, the injected flag makes the second injection call do
    // nothing.
    injectFragmentIfNeeded();
  }

  private ContextWrapper contextWrapper;

  private boolean contextChecked;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a Context wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  protected void injectFragmentIfNeeded() {
    if (!injected) {
      // Set before the call, so a reentrant call skips injection, and a call that throws is not
      // retried.
      injected = true;
      ((OttSettingsFragmentInjector) generatedComponent())
          .injectOttSettingsFragment((OttSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  OttSettingsFragmentBase() {
    super();
  }

  OttSettingsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
