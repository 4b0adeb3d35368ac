package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the sg.h_2.a_2 from ContentModule with no inputs. A null from the module throws
 * NullPointerException.
 */
public final class ContentModuleProvideRetrofitBuilderInterceptorFactory implements Provider<sg.h_2.a_2> {
  private final ContentModule module;

  public ContentModuleProvideRetrofitBuilderInterceptorFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public sg.h_2.a_2 get() {
    return provideRetrofitBuilderInterceptor(module);
  }

  public static sg.h_2.a_2 provideRetrofitBuilderInterceptor(ContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilderInterceptor());
  }
}
