package app.di;

import tv.tou.android.datasources.remote.ott.models.UserProfileDto;
import app.converters.Converter;
import app.mapper.UserProfileMapper;
import app.profile2.UserProfile;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the UserProfileDto-to-UserProfile Converter from DtoMappers, built around a
 * UserProfileMapper that is resolved on every get().
 */
public final class UserProfileProviderFactory implements
    InstanceProvider<Converter<UserProfileDto, UserProfile>> {
  private final DtoMappers module;

  private final InstanceProvider<UserProfileMapper> userProfileMapperProvider;

  public UserProfileProviderFactory(DtoMappers module,
      InstanceProvider<UserProfileMapper> userProfileMapperProvider) {
    this.module = module;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public Converter<UserProfileDto, UserProfile> get() {
    return userProfileMapper(module, userProfileMapperProvider.get());
  }

  /**
   * Static so the same module call and ensureProvided wrapping can be used without constructing
   * the factory.
   */
  public static Converter<UserProfileDto, UserProfile> userProfileMapper(DtoMappers instance,
      UserProfileMapper userProfileMapper) {
    return ProvisionChecks.ensureProvided(instance.userProfileMapper(userProfileMapper));
  }
}
