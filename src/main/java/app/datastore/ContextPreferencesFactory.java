/*
 * Supplies a Preferences DataStore through preferencesDataStore. It follows
 * ContextDataStoreFactory step for step and differs only in which DataStores method builds the
 * store.
 */
package app.datastore;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;


public final class ContextPreferencesFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public ContextPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStore<Preferences> providePreferences(Context applicationContext) {
    // checkNotNullFromProvides turns a null store into a NullPointerException when the store is
    // provided.
    return checkNotNullFromProvides(DataStores.INSTANCE.preferencesDataStore(applicationContext));
  }

  @Override
  public DataStore<Preferences> get() {
    return providePreferences(contextProvider.get());
  }
}
