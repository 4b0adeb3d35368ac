/*
 * Base for a LayoutFragment that lazily creates a Hilt fragment component, wraps the fragment's
 * context in it and injects the fragment once, on first attach. Both onAttach overloads call
 * initContext and then injectOnce, so the first attach does the work and later ones find it done.
 * The wrapped context and cloned inflater let views and view models created later resolve through
 * the same component. The constructor is package-private, so only classes in this package can
 * extend it.
 */
package app.hilt.fragment;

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

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    
    /**
     * Private monitor used only to create componentManager once.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    /**
     * Fixed at first initContext; when true, getContext keeps returning the wrapper after the base
     * context becomes null.
     */
    private boolean contextReady;

    /**
     * volatile so a reader past the unlocked check sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Set before injection begins, so a later attach never re-injects, even if the first attempt
     * threw.
     */
    private boolean injected = false;

    /**
     * Package-private constructor limits subclassing to app.hilt.fragment.
     */
    HiltFragmentBase() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps the lock off the common path while still creating exactly
        // one manager under contention.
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
     * Hook for a different manager; the locking in componentManager calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement ComponentInjector, or ClassCastException is thrown here
            // after injected is already true.
            var componentInjector = (ComponentInjector) generatedComponent();
            // The runtime instance must be a LayoutFragment, since ref is typed as one.
            var ref = UnsafeCasts.<LayoutFragment>unsafeCast(this);
            componentInjector.injectComponent(ref);
        }
    }

    private void initContext() {
        // Only the first call builds the wrapper; later calls keep the first context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Returns null before attach by default; with contextReady true the cached wrapper is
        // returned even when the base context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Returns a ViewModelProvider.Factory for construction of Hilt view models.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory over the superclass default, so Hilt view models come from this
        // component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the same activity as the one held in the existing wrapper,
        // or checkState throws.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        // Context is prepared before injection, matching the Context overload.
        initContext();
        injectOnce();
    }

}
