package app.di;

import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CoroutineContext from ContentModule with no inputs. A null from the module throws
 * NullPointerException.
 */
public final class ContentModuleProvideCoroutineContextFactory implements Provider<CoroutineContext> {
  private final ContentModule module;

  public ContentModuleProvideCoroutineContextFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext(module);
  }

  public static CoroutineContext provideCoroutineContext(ContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
