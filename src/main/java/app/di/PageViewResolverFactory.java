/*
 * Sits between a PageViewTracker binding and the consumers of PageViewResolver, holding only the
 * ContentModule and the tracker provider; no resolver is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics14.PageViewResolver;
import app.analytics14.PageViewTracker;

/**
 * Builds the PageViewResolver around a PageViewTracker through
 * ContentModule.providePageEventProcessor. The tracker is resolved and the module called on
 * every get().
 */
public final class PageViewResolverFactory implements Factory<PageViewResolver> {
  private final ContentModule module;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public PageViewResolverFactory(ContentModule module,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  /**
   * Static path for a tracker already in hand; the module result passes through
   * checkNotNullFromProvides, which throws NullPointerException on null.
   */
  public static PageViewResolver create(ContentModule module,
      PageViewTracker pageViewTracker) {
    return Preconditions.checkNotNullFromProvides(module.providePageEventProcessor(pageViewTracker));
  }

  @Override
  public PageViewResolver get() {
    return create(module, pageViewTrackerProvider.get());
  }
}
