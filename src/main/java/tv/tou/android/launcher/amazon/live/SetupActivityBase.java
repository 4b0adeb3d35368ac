/*
 * Connects a FragmentActivity to Hilt. The constructor registers a context-available listener, so
 * injectSetupActivityIfNeeded runs once the activity has a Context. That call reaches
 * componentManager through generatedComponent, lazily building the ActivityComponentManager, and
 * passes this object to the component cast as SetupActivityInjector. onCreate then fetches the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. ViewModels are created
 * through Hilt's activity factory, which wraps the default one.
 */
package tv.tou.android.launcher.amazon.live;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;


public abstract class SetupActivityBase extends FragmentActivity
        implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder activityComponentManager;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager that another thread
     * has published.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    SetupActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectSetupActivityIfNeeded();
            }
        });
    }

    /**
     * This applies only when the Application implements GeneratedComponentManager. Otherwise
     * activityComponentManager stays null and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // componentManager() reuses the manager if injection already built it, and creates it
            // otherwise.
            activityComponentManager = componentManager().getSavedStateHandleHolder();
            if (activityComponentManager.isInvalid()) {
                // An invalid holder is given the activity's default ViewModel creation extras
                // before any ViewModel uses it.
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels resolve through this activity's component; other ViewModels go to the
        // wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through componentManager.
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a GeneratedComponentManager.
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    /**
     * Overridable hook; componentManager calls it only while the cached manager is still null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectSetupActivityIfNeeded() {
        // The flag is set before the call, so a repeat or reentrant call does nothing. This check
        // takes no lock, unlike componentManager.
        if (!injected) {
            injected = true;
            ((SetupActivityInjector) generatedComponent()).injectSetupActivity((SetupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
