/*
 * Adds a second, separate injection step for a dialog fragment subclass. On attach it wraps the
 * context for Hilt and injects the instance as an EasterEggStartFragment through the
 * EasterEggDialogComponent taken from its generated component. Its own state, componentContext2
 * and injected2, is kept apart from any fields of the superclass.
 */
package ott.android.feature.easteregg;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import util.Preconditions;


public abstract class HiltEasterEggDialogFragment extends EasterEggDialogFragment {
    private ContextWrapper componentContext2;
    private boolean disableGetContextFix2;
    private boolean injected2 = false;

    private void ensureComponentContext() {
        if (this.componentContext2 == null) {
            this.componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the wrapper does not exist yet and the flag is still false, so a null base
        // context returns null instead of a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix2) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped for this fragment instead of the bare inflater
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    protected void injectIfNecessary() {
        // Set before injecting so this instance is injected at most once, even though both
        // onAttach overloads call this method. The cast to GeneratedComponentManagerHolder
        // succeeds only if a superclass implements it, and the instance must be an
        // EasterEggStartFragment at run time.
        if (!this.injected2) {
            this.injected2 = true;
            ((EasterEggDialogComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDialogFragment((EasterEggStartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext2;
        // Fails when an instance that already has a wrapper is attached to a different activity.
        // On the first attach no wrapper exists yet, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }
}
