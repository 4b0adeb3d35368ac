package tv.tou.android.launcher.amazon.live;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.j_2;
import androidx.lifecycle.b0_2;

/**
 * Field injection runs from the context-available callback registered in the constructor, not from
 * onCreate.
 */
public abstract class SetupActivityBase extends j_2
        implements util.WildcardSupplier {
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
     * This applies only when the Application implements util.Supplier. Otherwise
     * activityComponentManager stays null and onDestroy skips it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof util.Supplier) {
            activityComponentManager = getDelegate().b();
            if (activityComponentManager.b()) {
                activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public b0_2.b_2 getDefaultViewModelProviderFactory() {
        return factories.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Null when the Application is not a util.Supplier.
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
            ((SetupActivityInjector) getComponent()).injectSetupActivity((SetupActivity) util.Casts.unsafeCast(this));
        }
    }
}
