package app.di;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CoroutineScope that the module builds from an CoroutineContext, which lineupProvider holds.
 * A null result throws NullPointerException.
 */
public final class ContentModuleProvideCoroutineScopeFactory implements Provider<CoroutineScope> {
  private final ContentModule module;

  private final Provider<CoroutineContext> lineupProvider;

  public ContentModuleProvideCoroutineScopeFactory(ContentModule module,
      Provider<CoroutineContext> lineupProvider) {
    this.module = module;
    this.lineupProvider = lineupProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module, lineupProvider.get());
  }

  public static CoroutineScope provideCoroutineScope(ContentModule instance,
      CoroutineContext lineupProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(lineupProvider));
  }
}
