package tv.tou.android.launcher.amazon.live;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.j_2;

/**
 * Field injection runs from the context-available callback registered in the constructor, not from
 * onCreate.
 */
public abstract class SetupActivityBase extends j_2
        implements GeneratedComponentManagerHolder {
    private dagger.hilt.android.internal.managers.h_2 activityComponentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 cachedComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    SetupActivityBase() {
        // Registered in the constructor so it is in place before any context-available event
        // fires.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new listeners.ContextAvailableListener() {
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
            activityComponentManager = getDelegate().b();
            if (activityComponentManager.b()) {
                activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 getDelegate() {
        // Double-checked lock on the volatile field gives one manager per activity, created on
        // first use.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object getComponent() {
        // The first call creates the manager through getDelegate.
        return getDelegate().l();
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
            activityComponentManager.a();
        }
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectSetupActivityIfNeeded() {
        // The flag is set before the call, so a repeat or reentrant call does nothing. This check
        // takes no lock, unlike getDelegate.
        if (!injected) {
            injected = true;
            ((SetupActivityInjector) getComponent()).injectSetupActivity((SetupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
