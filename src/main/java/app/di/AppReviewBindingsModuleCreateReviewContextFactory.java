package app.di;

import com.google.android.play.core.review.ReviewManager;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ReviewManager that the module creates from the Context. The Context is requested on each
 * get(), and a null result throws NullPointerException.
 */
public final class AppReviewBindingsModuleCreateReviewContextFactory implements Provider<ReviewManager> {
  private final AppReviewBindingsModule module;

  private final Provider<Context> contextProvider;

  public AppReviewBindingsModuleCreateReviewContextFactory(AppReviewBindingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return createReviewContext(module, contextProvider.get());
  }

  public static ReviewManager createReviewContext(AppReviewBindingsModule instance, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewManager(contextProvider));
  }
}
