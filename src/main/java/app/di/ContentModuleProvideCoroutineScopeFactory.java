/*
 * Adapts ContentModule.provideCoroutineScope into a Provider of CoroutineScope. get() resolves the
 * CoroutineContext first, then the static method passes it to the module and checks the result. No
 * scope is stored here, so each get() asks the module again. Whether callers share one scope
 * depends on the module and on how this binding is scoped.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CoroutineScope that the module builds from an CoroutineContext, which coroutineContextProvider holds.
 * A null result throws NullPointerException.
 */
public final class ContentModuleProvideCoroutineScopeFactory implements Provider<CoroutineScope> {
  private final ContentModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public ContentModuleProvideCoroutineScopeFactory(ContentModule module,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module, coroutineContextProvider.get());
  }

  public static CoroutineScope provideCoroutineScope(ContentModule instance,
      CoroutineContext coroutineContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(coroutineContext));
  }
}
