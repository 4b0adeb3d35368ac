/*
 * Adapts AppReviewBindingsModule.bindGoogleAppReviewService into a Provider of
 * GoogleAppReviewService. get() resolves a ReviewPrompter and passes it with the module to the
 * static method, which throws NullPointerException when the module returns null. Each get()
 * repeats the lookup and the call, since no result is kept.
 */
package app.di;

import stats.GoogleAppReviewService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review.ReviewPrompter;

public final class AppReviewBindingsModuleBindGoogleAppReviewServiceFactory implements Provider<GoogleAppReviewService> {
  private final AppReviewBindingsModule module;

  private final Provider<ReviewPrompter> reviewPrompterProvider;

  public AppReviewBindingsModuleBindGoogleAppReviewServiceFactory(AppReviewBindingsModule module,
      Provider<ReviewPrompter> reviewPrompterProvider) {
    this.module = module;
    this.reviewPrompterProvider = reviewPrompterProvider;
  }

  @Override
  public GoogleAppReviewService get() {
    return bindGoogleAppReviewService(module, reviewPrompterProvider.get());
  }

  public static GoogleAppReviewService bindGoogleAppReviewService(AppReviewBindingsModule instance,
      ReviewPrompter reviewPrompter) {
    return Preconditions.checkNotNullFromProvides(instance.bindGoogleAppReviewService(reviewPrompter));
  }
}
