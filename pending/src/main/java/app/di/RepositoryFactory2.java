package app.di;

import account2.AccountEventSender;
import app.logstash.AccountLogstashSender;

/**
 * Supplies an AccountEventSender by passing an AccountLogstashSender to
 * LogstashModule.provideLogstashDelegate. The class holds no state beyond its two references, and
 * each get() resolves the sender again.
 */
public final class RepositoryFactory2 implements Dc.a_2<AccountEventSender> {
    private final LogstashModule appModule;
    private final Dc.a_2<AccountLogstashSender> repositoryProvider;

    public RepositoryFactory2(LogstashModule appModule,
            Dc.a_2<AccountLogstashSender> repositoryProvider) {
        this.appModule = appModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountEventSender provideRepository(LogstashModule instance,
            AccountLogstashSender repository) {
        return hc.c_2.c(instance.provideLogstashDelegate(repository));
    }

    @Override
    public AccountEventSender get() {
        return provideRepository(this.appModule, this.repositoryProvider.get());
    }
}
