package app.di;

import inject.Provider;
import callbacks.RcCallback;
import checks.ClassNames;

/**
 * Takes no dependencies. The RcCallback comes solely from AccountModule.provideSessionTracker.
 */
public final class BillingFactory implements Provider<RcCallback> {
    private final AccountModule module;

    public BillingFactory(AccountModule module) {
        this.module = module;
    }

    public static RcCallback create(AccountModule module) {
        return ClassNames.checkProvided(module.provideSessionTracker());
    }

    @Override
    public RcCallback get() {
        return create(module);
    }
}
