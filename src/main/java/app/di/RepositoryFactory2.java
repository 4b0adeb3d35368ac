package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account2.AccountEventSender;
import app.logstash.AccountLogstashSender;

/**
 * Supplies an AccountEventSender by passing an AccountLogstashSender to
 * LogstashModule.provideLogstashDelegate. The class holds no state beyond its two references, and
 * each get() resolves the sender again.
 */
public final class RepositoryFactory2 implements Factory<AccountEventSender> {
    private final LogstashModule appModule;
    private final Provider<AccountLogstashSender> repositoryProvider;

    public RepositoryFactory2(LogstashModule appModule,
            Provider<AccountLogstashSender> repositoryProvider) {
        this.appModule = appModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountEventSender provideRepository(LogstashModule instance,
            AccountLogstashSender repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogstashDelegate(repository));
    }

    @Override
    public AccountEventSender get() {
        return provideRepository(this.appModule, this.repositoryProvider.get());
    }
}
