/*
 * Base for AccountFragmentTv that lazily builds a Hilt fragment component, wraps the fragment's
 * context in it and injects the fragment's fields once, on first attach. Both onAttach overloads
 * call initContext and then injectOnce, so whichever the framework calls first does the work and
 * any later call finds both already done. getContext and onGetLayoutInflater hand out
 * component-aware wrappers, so views and view models created afterwards resolve through the same
 * component. The component manager is the only state built under a lock; the context and injection
 * flags are plain fields.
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


import tv.fragments.BaseFragmentTv;

import tv.tou.android.authentication.views.AccountFragmentTv;

import util.Preconditions;

public abstract class HiltAccountFragmentBase extends BaseFragmentTv implements GeneratedComponentManagerHolder {
    
    /**
     * Private monitor for the one-time creation of componentManager, so no outside code can hold
     * this lock.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    /**
     * Set once in initContext; when true, getContext keeps returning the wrapper even after the
     * base context has gone null.
     */
    private boolean contextReady;

    /**
     * volatile so the unlocked first null check in componentManager sees a fully built instance
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Set before the injector runs, so a second attach never injects twice, even if the first
     * injection threw.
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
        // Clones the inflater with a component-aware context so views inflated for this fragment
        // can reach the same Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager exists the lock is skipped, and the second
        // check inside stops two racing threads from both creating one.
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
     * Overridable hook; the locking in componentManager means it runs at most once per instance.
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
            // The generated component must implement AccountFragmentTvInjector or this cast throws
            // ClassCastException, with injected already true.
            var componentInjector = (AccountFragmentTvInjector) generatedComponent();
            // Unchecked cast; because ref is typed AccountFragmentTv, the runtime instance must be
            // that class or a subclass.
            var ref = UnsafeCasts.<AccountFragmentTv>unsafeCast(this);
            componentInjector.injectFragment(ref);
        }
    }

    private void initContext() {
        // Runs only while no wrapper exists, so the wrapper built from the first attached context
        // is the one kept.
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
        // Returns null before attach in the default case (base context null, contextReady false);
        // if contextReady is true the cached wrapper is returned even after detach.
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
        // Wraps the superclass factory so Hilt view models are built from this fragment's
        // component, with the default factory used otherwise.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With a wrapper already built, the activity found inside it must be the one passed now; a
        // second attach to a different activity fails here.
        Preconditions.checkState(
                this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        // Context is set up before injection, so injected members already see the component-aware
        // context.
        initContext();
        injectOnce();
    }

}
