/*
 * Supplies an AccountEventSender built by LogstashModule.provideLogstashDelegate from an
 * AccountLogstashSender. get() resolves the sender and delegates to the static provideRepository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account2.AccountEventSender;
import app.logstash.AccountLogstashSender;

public final class RepositoryFactory2 implements Factory<AccountEventSender> {
    private final LogstashModule appModule;
    private final Provider<AccountLogstashSender> serviceProvider;

    public RepositoryFactory2(LogstashModule appModule,
            Provider<AccountLogstashSender> serviceProvider) {
        this.appModule = appModule;
        this.serviceProvider = serviceProvider;
    }

    public static AccountEventSender provideRepository(LogstashModule instance,
            AccountLogstashSender service) {
        // The sender returned here is never null: a null from provideLogstashDelegate ends in a
        // NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideLogstashDelegate(service));
    }

    @Override
    public AccountEventSender get() {
        return provideRepository(this.appModule, this.serviceProvider.get());
    }
}
