/*
 * Serves the app.mailinglist.MailingListService type, which is distinct from the
 * services.MailingListService that MailingListServiceFactory provides; the binding starts from the
 * app.mailinglist2 repository, and the module result is null-checked before it is returned.
 */
package app.di;

import app.mailinglist.MailingListService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mailinglist2.MailingListRepository;

/**
 * Exposes the MailingListRepository as the MailingListService it implements through
 * RepositoryBindingsModule.bindMailingListRepository. The repository is resolved and the binding
 * repeated on every get().
 */
public final class MailingListSourceFactory implements Factory<MailingListService> {
  private final RepositoryBindingsModule module;

  private final Provider<MailingListRepository> mailingListRepositoryProvider;

  public MailingListSourceFactory(RepositoryBindingsModule module,
      Provider<MailingListRepository> mailingListRepositoryProvider) {
    this.module = module;
    this.mailingListRepositoryProvider = mailingListRepositoryProvider;
  }

  /**
   * Takes a repository that is already resolved; a null return from bindMailingListRepository
   * becomes NullPointerException rather than a null service.
   */
  public static MailingListService create(RepositoryBindingsModule module,
      MailingListRepository mailingListRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindMailingListRepository(mailingListRepository));
  }

  @Override
  public MailingListService get() {
    return create(module, mailingListRepositoryProvider.get());
  }
}
