/*
 * Gives the category fragment a Hilt-aware context and a fragment-scoped component, then performs
 * member injection when the fragment attaches. On attach, the host context is wrapped once and
 * cached. The component, created lazily by componentManager, is then cast to
 * CategoryFragmentTvInjector and asked to inject this instance. The cached wrapper is what
 * getContext returns and what the layout inflater is cloned with, and the view model factory is
 * routed through Hilt's fragment factory.
 */
package app.category.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import tv.fragments.BaseFragmentTv;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import tv.tou.android.category.CategoryFragmentTv;

import util.Preconditions;

/**
 * Base of {@link CategoryFragmentTv} that gets injected by Hilt.
 */
public abstract class HiltCategoryFragmentTv extends BaseFragmentTv implements
        GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Runs only while no wrapper exists, so the first attach fixes both the wrapper and the flag
     * for the rest of the fragment's life. It relies on super.getContext() already being set,
     * which is why both onAttach overrides call super first.
     */
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the stored flag false, null is returned instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from creating two managers.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the state check if a wrapper from an earlier attach belongs to a different
        // activity, because the cached wrapper would keep pointing at the old one.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        // The flag is set before injecting, so when both onAttach overrides run for one attach, or
        // a call re-enters, injection happens only once.
        if (!injected) {
            injected = true;
            ((CategoryFragmentTvInjector) generatedComponent()).inject(UnsafeCasts.<CategoryFragmentTv>unsafeCast(this));
        }
    }
}
