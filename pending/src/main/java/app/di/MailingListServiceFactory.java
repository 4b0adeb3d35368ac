package app.di;

import appservices.MailingListService;
import app.environment2.MailingListServiceImpl;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Exposes the MailingListServiceImpl as the MailingListService interface through
 * RepositoryBindingsModule.bindMailingListService. Every get() repeats the resolve and the bind.
 */
public final class MailingListServiceFactory implements Provider<MailingListService> {
  private final RepositoryBindingsModule module;

  private final Provider<MailingListServiceImpl> mailingListServiceProvider;

  public MailingListServiceFactory(RepositoryBindingsModule module,
      Provider<MailingListServiceImpl> mailingListServiceProvider) {
    this.module = module;
    this.mailingListServiceProvider = mailingListServiceProvider;
  }

  public static MailingListService create(RepositoryBindingsModule module,
      MailingListServiceImpl mailingListService) {
    return ClassNames.checkNotNull(module.bindMailingListService(mailingListService));
  }

  @Override
  public MailingListService get() {
    return create(module, mailingListServiceProvider.get());
  }
}
