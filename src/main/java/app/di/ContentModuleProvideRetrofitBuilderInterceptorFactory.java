package app.di;

import retrofit2.Converter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Converter.Factory from ContentModule with no inputs. A null from the module throws
 * NullPointerException.
 */
public final class ContentModuleProvideRetrofitBuilderInterceptorFactory implements Provider<Converter.Factory> {
  private final ContentModule module;

  public ContentModuleProvideRetrofitBuilderInterceptorFactory(ContentModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideRetrofitBuilderInterceptor(module);
  }

  public static Converter.Factory provideRetrofitBuilderInterceptor(ContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
