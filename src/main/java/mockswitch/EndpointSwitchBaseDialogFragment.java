/*
 * Gives a binding dialog fragment its Hilt wiring. One FragmentComponentManager, created lazily
 * under a lock, supplies the component that inject casts to EndpointSwitchDialogInjector.
 * getContext and onGetLayoutInflater hand out contexts wrapped around that component. Both
 * onAttach overloads build the wrapper before calling inject, and the injected flag limits
 * injection to the first attach.
 */
package mockswitch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ott.android.feature.easteregg.BaseBindingDialogFragment;
import ott.android.feature.easteregg.endpointswitch.EasterEggEndpointSwitchDialogFragment;
import util.Preconditions;

/**
 * Hilt base of EasterEggEndpointSwitchDialogFragment: injects it once on attach and wraps its context and inflater with the
 * fragment component's context.
 */
public abstract class EndpointSwitchBaseDialogFragment<T extends ViewModelBase> extends BaseBindingDialogFragment<T>
        implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked read in componentManager sees a manager that another thread has
     * set.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    /**
     * Built on the first call and kept afterwards. disableGetContextFix is read from the base
     * context at the same moment.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the fix is disabled. The flag stays false
        // until the wrapper is first built, so an unattached fragment gets null.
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
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a clone of the inflater, so the views it inflates see the component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second check, made under componentLock, stops two threads that both saw null from
        // creating two managers.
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
     * componentManager calls this at most once; a subclass may override it to supply another
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs once. The cast assumes this instance is a EasterEggEndpointSwitchDialogFragment.
     */
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a later onAttach through either
            // overload does not inject again.
            this.injected = true;
            ((EndpointSwitchDialogInjector) generatedComponent()).injectEndpointSwitchDialog((EasterEggEndpointSwitchDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
