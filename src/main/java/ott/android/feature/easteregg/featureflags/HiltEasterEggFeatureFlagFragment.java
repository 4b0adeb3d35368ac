/*
 * Gives EasterEggFeatureFlagFragment its own Hilt fragment component and injects it once, when it
 * first attaches. Both onAttach overloads build the context wrapper before they inject. getContext
 * and the layout inflater then hand out wrappers that FragmentComponentManager makes around the
 * host context. The component manager is created lazily, under a lock. Hilt's view model factory
 * wraps the fragment's own default factory.
 */
package ott.android.feature.easteregg.featureflags;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import util.Preconditions;


/**
 * Fragment base that sets up a Hilt component per fragment and injects EasterEggFeatureFlagFragment
 * when it is first attached.
 */
public abstract class HiltEasterEggFeatureFlagFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    /**
     * The wrapper and the fix flag are read only at the first call; later attaches reuse that
     * first wrapper.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached, super.getContext() is null, so null is returned unless
        // the fix is disabled; then the wrapper kept from the attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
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
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper of itself, so views inflated by this
        // fragment get the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the first null check skip the lock once
        // a manager exists, and the second check, inside the lock, keeps two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager calls this at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this method, and the flag keeps injection to one run. The cast
     * assumes this instance is an EasterEggFeatureFlagFragment.
     */
    protected void injectFragment() {
        // The flag is set before injection runs, so a second attach skips it.
        if (!this.injected) {
            this.injected = true;
            ((EasterEggFeatureFlagFragmentInjector) generatedComponent()).injectFeatureFlagFragment((EasterEggFeatureFlagFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltEasterEggFeatureFlagFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach has no wrapper yet and passes; a later attach must come from the activity
        // the wrapper was built on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
