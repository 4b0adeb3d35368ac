/*
 * Prepares the category lineup fragment for Hilt by wrapping its host context, owning a lazily
 * built fragment component, and injecting members on attach. Each onAttach override calls super,
 * caches a context wrapper on first use, then asks the component, cast to
 * CategoryLineupFragmentTvInjector, to inject this instance. getContext and the layout inflater
 * both expose that same wrapper, and view model creation goes through Hilt's fragment factory
 * wrapped around the inherited default.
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

import fragments.BaseLineupFragmentTv;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import tv.tou.android.category.CategoryLineupFragmentTv;

import util.Preconditions;

/**
 * Base of {@link CategoryLineupFragmentTv} that gets injected by Hilt.
 */
public abstract class HiltCategoryLineupFragmentTv extends BaseLineupFragmentTv implements
        GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the flag only on the first call. Later attaches reuse them,
     * which the Activity overload's state check depends on.
     */
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the host context is gone and the stored flag is false, so no wrapper
        // is made around a null context.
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
        // The volatile read skips locking once a manager exists, and the recheck inside the lock
        // ensures only one manager is ever created.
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
        // Rejects an attach to an activity other than the one the cached wrapper was built from.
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
        // Cloning the inflater with a wrapper makes views inflated for this fragment see the Hilt
        // context instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        // Setting the flag first means the second onAttach callback of one attach does not inject
        // again.
        if (!injected) {
            injected = true;
            ((CategoryLineupFragmentTvInjector) generatedComponent()).inject(UnsafeCasts.<CategoryLineupFragmentTv>unsafeCast(this));
        }
    }
}
