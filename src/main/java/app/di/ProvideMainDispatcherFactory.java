/*
 * Supplies the main CoroutineDispatcher from CoroutineModule.provideMainDispatcher with no other
 * inputs. It shares the CoroutineDispatcher type with the default and IO factories, and a null
 * return throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;


public final class ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutineModule module;

    public ProvideMainDispatcherFactory(CoroutineModule coroutineModule) {
        this.module = coroutineModule;
    }

    public static CoroutineDispatcher provideMainDispatcher(CoroutineModule coroutineModule) {
        return Preconditions.checkNotNullFromProvides(coroutineModule.provideMainDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher(this.module);
    }
}
