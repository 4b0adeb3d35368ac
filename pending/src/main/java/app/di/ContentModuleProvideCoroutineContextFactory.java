package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Ic.g_2 from ContentModule with no inputs. A null from the module throws
 * NullPointerException.
 */
public final class ContentModuleProvideCoroutineContextFactory implements Provider<Ic.g_2> {
  private final ContentModule module;

  public ContentModuleProvideCoroutineContextFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public Ic.g_2 get() {
    return provideCoroutineContext(module);
  }

  public static Ic.g_2 provideCoroutineContext(ContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
