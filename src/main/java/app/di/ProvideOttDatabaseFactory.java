/*
 * Supplies OttDatabase by passing a Context to DatabaseModule.provideOttDatabase, and the database
 * object comes from that module. This class resolves the Context and calls the module on every
 * get() without caching. A null result is rejected with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import tv.tou.android.datasources.cache.OttDatabase;

public final class ProvideOttDatabaseFactory implements Factory<OttDatabase> {
    private final Provider<Context> contextProvider;
    private final DatabaseModule module;

    public ProvideOttDatabaseFactory(DatabaseModule databaseModule, Provider<Context> contextProvider) {
        this.module = databaseModule;
        this.contextProvider = contextProvider;
    }

    public static OttDatabase provideOttDatabase(DatabaseModule databaseModule, Context context) {
        return Preconditions.checkNotNullFromProvides(databaseModule.provideOttDatabase(context));
    }

    @Override
    public OttDatabase get() {
        return provideOttDatabase(this.module, this.contextProvider.get());
    }
}
