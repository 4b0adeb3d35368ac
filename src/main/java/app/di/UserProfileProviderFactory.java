/*
 * Supplies a Converter from UserProfileDto to UserProfile by passing a UserProfileMapper to
 * DtoMappers.userProfileMapper. The generic parameters fix the direction, with UserProfileDto in
 * and UserProfile out.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.ott.models.UserProfileDto;
import app.converters.Converter;
import app.mapper.UserProfileMapper;
import app.profile2.UserProfile;

public final class UserProfileProviderFactory implements
    Factory<Converter<UserProfileDto, UserProfile>> {
  private final DtoMappers module;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileProviderFactory(DtoMappers module,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.module = module;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public Converter<UserProfileDto, UserProfile> get() {
    // The mapper is resolved on each call and handed to the module.
    return userProfileMapper(module, userProfileMapperProvider.get());
  }

  public static Converter<UserProfileDto, UserProfile> userProfileMapper(DtoMappers instance,
      UserProfileMapper userProfileMapper) {
    // A null converter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userProfileMapper(userProfileMapper));
  }
}
