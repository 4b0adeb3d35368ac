package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mailinglist.MailingListSource;
import app.mailinglist2.MailingListRepository;

/**
 * Exposes the MailingListRepository as the MailingListSource through
 * RepositoryBindingsModule.bindMailingListRepository. The repository is resolved and the binding
 * repeated on every get().
 */
public final class MailingListSourceFactory implements Factory<MailingListSource> {
  private final RepositoryBindingsModule module;

  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  public MailingListSourceFactory(RepositoryBindingsModule module,
      Provider<MailingListRepository> mailingListRepositoryProvider) {
    this.module = module;
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
  }

  public static MailingListSource create(RepositoryBindingsModule module,
      MailingListRepository mailingListRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindMailingListRepository(mailingListRepository));
  }

  @Override
  public MailingListSource get() {
    return create(module, mailingListRepositoryProvider.get());
  }
}
