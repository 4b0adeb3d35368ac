/*
 * Base for VideoPlaybackControlsFragment that ties a leanback playback fragment to Hilt. On attach
 * it wraps the host context, builds the fragment component on first use and injects the fragment's
 * members once through VideoPlaybackControlsFragmentInjector. getContext and the layout inflater
 * then hand out the wrapped context instead of the raw host one.
 */
package tv.tou.android.video;

import androidx.leanback.app.PlaybackSupportFragment;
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
 * Injection base of {@link VideoPlaybackControlsFragment}.
 */
public abstract class BaseVideoFragment extends PlaybackSupportFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first injectIfNeeded call and kept afterwards; getContext returns it in place of
   * the host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after the fragment loses its host context;
   * when false it returns null at that point.
   */
  private boolean hasBaseContext;

  /**
   * Must stay volatile for the double-checked locking in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Reads super.getContext() because the overridden getContext calls this method and would
   * recurse.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazily created once, guarded by double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes this run once, although both onAttach overloads call it; the cast
   * assumes this instance is a VideoPlaybackControlsFragment.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((VideoPlaybackControlsFragmentInjector) generatedComponent()).injectVideoPlaybackControlsFragment((VideoPlaybackControlsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // The inflater is cloned with a wrapper of its own, so views inflated for this fragment get
    // the wrapped context.
    LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
    return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws if the fragment was already wrapped for another activity, which happens when it is
    // kept and attached to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    injectFragment();
  }
}
