/*
 * Base activity that connects a FragmentActivity to Hilt injection. The constructor registers a
 * context-available listener that injects the activity once, through an ActivityComponentManager
 * created on first use. onCreate then binds the saved-state holder when the application hosts a
 * generated component, and onDestroy clears it. The ViewModel factory is wrapped so that
 * Hilt-provided view models can be created.
 */
package ott.android.feature.easteregg;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;



public abstract class HiltEasterEggActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Created on first use by componentManager with double-checked locking; volatile makes the
     * fully built manager visible to threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager = null;
    /**
     * Guards injectActivity so that repeated calls inject only once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Runs only when the Application implements GeneratedComponentManager. Otherwise the holder stays null, and
     * onDestroy skips clearing it.
     */
    private void initInjectionIfApplicable() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    HiltEasterEggActivity() {
        // Registering in the constructor, before any lifecycle callback runs, lets injection
        // happen as soon as the context becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltEasterEggActivity.this.injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt creates the view models it provides, while other
        // view models still come from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initInjectionIfApplicable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
     * Override point for a different manager; componentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before the component call, so a re-entrant call during injection returns
        // at once. The instance must be an EasterEggFragmentActivityTv at run time, or the cast
        // fails.
        if (!this.injected) {
            this.injected = true;
            ((EasterEggActivityInjector) generatedComponent()).injectEasterEggActivity((EasterEggFragmentActivityTv) UnsafeCasts.unsafeCast(this));
        }
    }
}
