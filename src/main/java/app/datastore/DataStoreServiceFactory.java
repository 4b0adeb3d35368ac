/*
 * Wraps a Preferences DataStore in a PreferenceDataStoreService. get takes the store from its
 * provider on each call and passes it to provideService, so the service is built on whatever store
 * that provider returns.
 */
package app.datastore;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.PreferenceDataStoreService;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;


public final class DataStoreServiceFactory implements Factory<PreferenceDataStoreService> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreServiceFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static PreferenceDataStoreService provideService(DataStore<Preferences> dataStore) {
    // A null result from preferenceDataStoreService fails here with a NullPointerException.
    return checkNotNullFromProvides(DataStores.INSTANCE.preferenceDataStoreService(dataStore));
  }

  @Override
  public PreferenceDataStoreService get() {
    return provideService(dataStoreProvider.get());
  }
}
