/*
 * Builds a PreferenceDataStoreService through analyticsPreferenceDataStoreService. Like
 * DataStoreServiceFactory, it pulls the store from its provider on each get call and passes it to
 * the static provideRepository.
 */
package app.datastore;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.PreferenceDataStoreService;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;


public final class RepositoryFactory implements Factory<PreferenceDataStoreService> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public RepositoryFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static PreferenceDataStoreService provideRepository(DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides makes a null service fail here with a NullPointerException.
    return checkNotNullFromProvides(DataStores.INSTANCE.analyticsPreferenceDataStoreService(dataStore));
  }

  @Override
  public PreferenceDataStoreService get() {
    return provideRepository(dataStoreProvider.get());
  }
}
