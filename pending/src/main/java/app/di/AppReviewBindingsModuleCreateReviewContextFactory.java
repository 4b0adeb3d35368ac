package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the h6.b_2 that the module creates from the Context. The Context is requested on each
 * get(), and a null result throws NullPointerException.
 */
public final class AppReviewBindingsModuleCreateReviewContextFactory implements Provider<h6.b_2> {
  private final AppReviewBindingsModule module;

  private final Provider<Context> contextProvider;

  public AppReviewBindingsModuleCreateReviewContextFactory(AppReviewBindingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public h6.b_2 get() {
    return createReviewContext(module, contextProvider.get());
  }

  public static h6.b_2 createReviewContext(AppReviewBindingsModule instance, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createReviewContext(contextProvider));
  }
}
