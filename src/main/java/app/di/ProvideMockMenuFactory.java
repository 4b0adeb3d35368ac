/*
 * Supplies a Converter from MockDto to Mock by passing the MockDtoMapper from mockServiceProvider
 * to DtoMappers.mockMapper. Like the other DtoMappers factories here, it resolves its single
 * mapper on every get() and rejects a null converter with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mockdata.MockDtoMapper;
import tv.tou.android.datasources.remote.mock.models.MockDto;
import tv.tou.android.domain.mock.models.Mock;
import app.converters.Converter;

public final class ProvideMockMenuFactory implements Factory<Converter<MockDto, Mock>> {
  private final DtoMappers module;

  private final Provider<MockDtoMapper> mockServiceProvider;

  public ProvideMockMenuFactory(DtoMappers module, Provider<MockDtoMapper> mockServiceProvider) {
    this.module = module;
    this.mockServiceProvider = mockServiceProvider;
  }

  @Override
  public Converter<MockDto, Mock> get() {
    return create(module, mockServiceProvider.get());
  }

  public static Converter<MockDto, Mock> create(DtoMappers module, MockDtoMapper mockService) {
    return Preconditions.checkNotNullFromProvides(module.mockMapper(mockService));
  }
}
