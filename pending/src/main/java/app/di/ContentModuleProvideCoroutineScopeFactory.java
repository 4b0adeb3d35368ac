package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the continuation.K_2 that the module builds from an Ic.g_2, which lineupProvider holds.
 * A null result throws NullPointerException.
 */
public final class ContentModuleProvideCoroutineScopeFactory implements Provider<continuation.K_2> {
  private final ContentModule module;

  private final Provider<Ic.g_2> lineupProvider;

  public ContentModuleProvideCoroutineScopeFactory(ContentModule module,
      Provider<Ic.g_2> lineupProvider) {
    this.module = module;
    this.lineupProvider = lineupProvider;
  }

  @Override
  public continuation.K_2 get() {
    return provideCoroutineScope(module, lineupProvider.get());
  }

  public static continuation.K_2 provideCoroutineScope(ContentModule instance,
      Ic.g_2 lineupProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(lineupProvider));
  }
}
