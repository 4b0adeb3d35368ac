package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics14.PageViewResolver;
import app.analytics14.PageViewTracker;

/**
 * Builds the PageViewResolver around a PageViewTracker through
 * AnalyticsModule5.providePageEventProcessor. The tracker is resolved and the module called on
 * every get().
 */
public final class PageViewResolverFactory implements Factory<PageViewResolver> {
  private final AnalyticsModule5 module;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public PageViewResolverFactory(AnalyticsModule5 module,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  public static PageViewResolver create(AnalyticsModule5 module,
      PageViewTracker pageViewTracker) {
    return Preconditions.checkNotNullFromProvides(module.providePageEventProcessor(pageViewTracker));
  }

  @Override
  public PageViewResolver get() {
    return create(module, pageViewTrackerProvider.get());
  }
}
