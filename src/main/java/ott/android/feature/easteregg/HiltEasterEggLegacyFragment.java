/*
 * Base DialogFragment that connects to Hilt the same way as the plain fragment base. On attach it
 * wraps the context for this fragment, creates a FragmentComponentManager on first use and injects
 * the instance once as an EasterEggDialogFragment through EasterEggDialogInjector. getContext and
 * onGetLayoutInflater expose the wrapped context, and the ViewModel factory is wrapped for Hilt.
 * injectIfNecessary is protected, so a subclass may replace it.
 */
package ott.android.feature.easteregg;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import util.Preconditions;


public abstract class HiltEasterEggLegacyFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();
    /**
     * Created at most once by componentManager, using double-checked locking on componentLock;
     * volatile publishes the finished manager to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    private void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag, so both keep their values
        // from the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context and the fix flag is still false, which is
        // the case before the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models are created through the wrapping factory, and all others
        // through the superclass factory it receives.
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
        // Runs through the dynamic dispatch of injectIfNecessary, so a subclass override runs here
        // instead of this class's version.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        // Setting the flag first makes repeated or re-entrant calls do nothing. The cast requires
        // the instance to be an EasterEggDialogFragment at run time.
        if (!this.injected) {
            this.injected = true;
            ((EasterEggDialogInjector) generatedComponent()).injectEasterEggDialog((EasterEggDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltEasterEggLegacyFragment() {
    }

    /**
     * Passes the layout id to DialogFragment, which then inflates that layout as the fragment's
     * view without an onCreateView override.
     */
    HiltEasterEggLegacyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects attaching an instance that already has a wrapper to a different activity. The
        // first attach passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }
}
