package app.di;

import preconditions.ClassNames;
import provider.Provider;
import app.review2.ReviewPromptState;
import appreview.prompt.AppReviewStore;

/**
 * Builds the ReviewPromptState from the AppReviewStore through
 * AppReviewBindingsModule.provideReviewPromptState. Each get() resolves the store and calls the
 * module again.
 */
public final class ReviewPromptStateFactory implements Provider<ReviewPromptState> {
  private final AppReviewBindingsModule module;

  private final Provider<AppReviewStore> appReviewStoreProvider;

  public ReviewPromptStateFactory(AppReviewBindingsModule module,
      Provider<AppReviewStore> appReviewStoreProvider) {
    this.module = module;
    this.appReviewStoreProvider = appReviewStoreProvider;
  }

  public static ReviewPromptState create(AppReviewBindingsModule module,
      AppReviewStore appReviewStore) {
    return ClassNames.checkNotNull(module.provideReviewPromptState(appReviewStore));
  }

  @Override
  public ReviewPromptState get() {
    return create(module, appReviewStoreProvider.get());
  }
}
