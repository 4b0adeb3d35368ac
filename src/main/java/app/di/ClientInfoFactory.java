/*
 * get() resolves its three providers on every call, in the order context, user tier, build
 * configuration, and passes them with the ContentModule to create; nothing is kept between calls,
 * so each call yields whatever the module returns for freshly resolved inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics11.ClientInfo;
import android.content.Context;
import config.BuildConfigService;
import app.auth2.UserTierService;

/**
 * Builds ClientInfo from the Android Context, the user tier and the build configuration through
 * ContentModule.provideAppDataProvider.
 */
public final class ClientInfoFactory implements Factory<ClientInfo> {
  private final ContentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserTierService> userTierServiceProvider;

  private final Provider<BuildConfigService> buildConfigProvider;

  public ClientInfoFactory(ContentModule module, Provider<Context> contextProvider,
      Provider<UserTierService> userTierServiceProvider,
      Provider<BuildConfigService> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTierServiceProvider = userTierServiceProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * The module method takes the same three values in the same order as this signature; a null
   * return is reported as NullPointerException rather than handed to the caller.
   */
  public static ClientInfo create(ContentModule module, Context context,
      UserTierService userTierService, BuildConfigService buildConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAppDataProvider(context, userTierService, buildConfig));
  }

  @Override
  public ClientInfo get() {
    return create(module, contextProvider.get(), userTierServiceProvider.get(), buildConfigProvider.get());
  }
}
