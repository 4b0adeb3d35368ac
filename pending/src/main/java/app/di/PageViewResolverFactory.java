package app.di;

import app.analytics14.PageViewResolver;
import app.analytics14.PageViewTracker;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Builds the PageViewResolver around a PageViewTracker through
 * AnalyticsModule5.providePageEventProcessor. The tracker is resolved and the module called on
 * every get().
 */
public final class PageViewResolverFactory implements Provider<PageViewResolver> {
  private final AnalyticsModule5 module;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public PageViewResolverFactory(AnalyticsModule5 module,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  public static PageViewResolver create(AnalyticsModule5 module,
      PageViewTracker pageViewTracker) {
    return ClassNames.checkNotNull(module.providePageEventProcessor(pageViewTracker));
  }

  @Override
  public PageViewResolver get() {
    return create(module, pageViewTrackerProvider.get());
  }
}
