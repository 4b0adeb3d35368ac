package app.di;

import stats.GoogleAppReviewService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review.ReviewPrompter;

/**
 * Exposes the module's GoogleAppReviewService built on a ReviewPrompter. The prompter is fetched
 * again on each get(), and a null result from the module throws NullPointerException.
 */
public final class AppReviewBindingsModuleBindGoogleAppReviewServiceFactory implements Provider<GoogleAppReviewService> {
  private final AppReviewBindingsModule module;

  private final Provider<ReviewPrompter> dependencyProvider;

  public AppReviewBindingsModuleBindGoogleAppReviewServiceFactory(AppReviewBindingsModule module,
      Provider<ReviewPrompter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GoogleAppReviewService get() {
    return bindGoogleAppReviewService(module, dependencyProvider.get());
  }

  public static GoogleAppReviewService bindGoogleAppReviewService(AppReviewBindingsModule instance,
      ReviewPrompter dependency) {
    return Preconditions.checkNotNullFromProvides(instance.bindGoogleAppReviewService(dependency));
  }
}
