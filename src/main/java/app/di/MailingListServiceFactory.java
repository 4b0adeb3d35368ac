/*
 * Binds the concrete MailingListServiceImpl to the services.MailingListService interface through
 * RepositoryBindingsModule.bindMailingListService, resolving the implementation on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import services.MailingListService;
import app.environment2.MailingListServiceImpl;

public final class MailingListServiceFactory implements Factory<MailingListService> {
  private final RepositoryBindingsModule module;

  private final Provider<MailingListServiceImpl> mailingListServiceProvider;

  public MailingListServiceFactory(RepositoryBindingsModule module,
      Provider<MailingListServiceImpl> mailingListServiceProvider) {
    this.module = module;
    this.mailingListServiceProvider = mailingListServiceProvider;
  }

  /**
   * Returns services.MailingListService, a different type from the app.mailinglist one that
   * MailingListSourceFactory binds. A null from the module throws NullPointerException.
   */
  public static MailingListService create(RepositoryBindingsModule module,
      MailingListServiceImpl mailingListService) {
    return Preconditions.checkNotNullFromProvides(module.bindMailingListService(mailingListService));
  }

  @Override
  public MailingListService get() {
    return create(module, mailingListServiceProvider.get());
  }
}
