/*
 * Exposes the AppReviewStore as ReviewPromptState through
 * AppReviewBindingsModule.bindReviewPromptState, with the store resolved from its provider each
 * time get() runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review2.ReviewPromptState;
import appreview.prompt.AppReviewStore;

public final class ReviewPromptStateFactory implements Factory<ReviewPromptState> {
  private final AppReviewBindingsModule module;

  private final Provider<AppReviewStore> appReviewStoreProvider;

  public ReviewPromptStateFactory(AppReviewBindingsModule module,
      Provider<AppReviewStore> appReviewStoreProvider) {
    this.module = module;
    this.appReviewStoreProvider = appReviewStoreProvider;
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static ReviewPromptState create(AppReviewBindingsModule module,
      AppReviewStore appReviewStore) {
    return Preconditions.checkNotNullFromProvides(module.bindReviewPromptState(appReviewStore));
  }

  @Override
  public ReviewPromptState get() {
    return create(module, appReviewStoreProvider.get());
  }
}
