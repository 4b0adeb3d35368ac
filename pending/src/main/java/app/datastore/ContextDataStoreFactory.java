package app.datastore;

import static inject.internal.ProvidesChecks.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import datastore.core.DataStore;
import datastore.preferences.Preferences;


/**
 * Each get() resolves the context and calls the module method again. Nothing is cached here.
 */
public final class ContextDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public ContextDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStore<Preferences> provideDataStore(Context applicationContext) {
    // Throws at once if the module method returns null.
    return checkNotNullFromProvides(DataStores.AnalyticsFileProvider.analyticsDataStore(applicationContext));
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDataStore(contextProvider.get());
  }
}
