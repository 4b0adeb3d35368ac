/*
 * Generic base for fragments backed by an OttBaseViewModel subtype that lazily builds a Hilt
 * fragment component, wraps the context in it and injects members once on first attach. Both
 * onAttach overloads call initContext and then injectOnce, and each guard makes every later call a
 * no-op. The wrapped context and the cloned layout inflater let later views and view models
 * resolve through the same component. Only the component manager is created under a lock; the
 * context and injection flags are plain fields.
 */
package account.view;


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


import ott.android.component.shared.viewmodels.OttBaseViewModel;

import ui.fragment.BaseFragment;

import util.Preconditions;

public abstract class HiltViewModelFragmentBase<V extends OttBaseViewModel> extends BaseFragment<V> implements GeneratedComponentManagerHolder {
    
    /**
     * Private lock object used only to create componentManager once.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    /**
     * Fixed at first initContext; when true, getContext returns the wrapper even when the base
     * context is null.
     */
    private boolean contextReady;

    /**
     * volatile, so the unlocked null check in componentManager safely reads an instance built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Flipped to true before the injector call, so injection is attempted at most once per
     * instance.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets a clone whose context carries this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check avoids the lock on the common path; the check inside the lock keeps
        // concurrent callers from creating two managers.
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
     * Subclasses may supply another manager; it is invoked at most once because of the locking
     * above.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement ViewModelFragmentInjector; otherwise ClassCastException
            // is thrown here, and since injected is already set, no retry happens.
            var componentInjector = (ViewModelFragmentInjector) generatedComponent();
            // unsafeCast's target type is inferred from the parameter of
            // ViewModelFragmentInjector.injectFragment.
            componentInjector.injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    private void initContext() {
        // Only the first call builds the wrapper, so later contexts never replace it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns a Context that corresponds to the Hilt component in which this Fragment exists.
     *
     * <p>Will be null if neither {@link #onAttach(Context)} nor {@link
     * #onAttach(android.app.Activity)} have been called yet.
     */
    @Override
    public Context getContext() {
        // Null only when the base context is null and contextReady is false; otherwise the cached
        // wrapper, built here on demand if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Returns a ViewModelProvider.Factory for construction of Hilt view models.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, keeping the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the same activity as the one stored in the existing wrapper,
        // or checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        // Same order as the Context overload: context first, then injection.
        initContext();
        injectOnce();
    }

}
