/*
 * Provides ViewingStats backed by the AppReviewStorageService, by passing the storage to
 * AppReviewBindingsModule.bindViewingStats on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import stats.ViewingStats;
import tv.tou.android.datasources.cache.appreview.AppReviewStorageService;

public final class AppReviewFactory implements Factory<ViewingStats> {
  private final AppReviewBindingsModule module;

  private final Provider<AppReviewStorageService> storageProvider;

  public AppReviewFactory(AppReviewBindingsModule module,
      Provider<AppReviewStorageService> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * A null from bindViewingStats raises NullPointerException here instead of reaching the
   * consumer.
   */
  public static ViewingStats create(AppReviewBindingsModule module,
      AppReviewStorageService storage) {
    return Preconditions.checkNotNullFromProvides(module.bindViewingStats(storage));
  }

  @Override
  public ViewingStats get() {
    return create(module, storageProvider.get());
  }
}
