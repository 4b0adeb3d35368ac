package app.di;

import binding.InstanceProvider;
import config.BuildConfigService;
import checks.ProviderChecks;
import coroutines.AppScope;
import mock.MockCallRecorder;
import app.mock.MockModelSource;
import app.preferences.PreferenceDataStoreService;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockCallRecorderProvider implements InstanceProvider {
  private final ApiModule module;

  private final InstanceProvider<BuildConfigService> buildConfigServiceProvider;

  private final InstanceProvider<PreferenceDataStoreService> preferenceDataStoreServiceProvider;

  private final InstanceProvider<AppScope> scopeProvider;

  private final InstanceProvider<MockModelSource> mockModelSourceProvider;

  // Only stores the providers; nothing is resolved until get(), so constructing this class never
  // builds any of its dependencies.
  public MockCallRecorderProvider(ApiModule module,
      InstanceProvider<BuildConfigService> buildConfigServiceProvider,
      InstanceProvider<PreferenceDataStoreService> preferenceDataStoreServiceProvider,
      InstanceProvider<AppScope> scopeProvider,
      InstanceProvider<MockModelSource> mockModelSourceProvider) {
    this.module = module;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.preferenceDataStoreServiceProvider = preferenceDataStoreServiceProvider;
    this.scopeProvider = scopeProvider;
    this.mockModelSourceProvider = mockModelSourceProvider;
  }

  // Resolves all four dependencies on every call, left to right, and asks the module again each
  // time. Any reuse of the MockCallRecorder is up to the module.
  @Override
  public MockCallRecorder get() {
    return provideMockSwitch(module, buildConfigServiceProvider.get(), preferenceDataStoreServiceProvider.get(), scopeProvider.get(), mockModelSourceProvider.get());
  }

  public static MockCallRecorder provideMockSwitch(ApiModule instance,
      BuildConfigService buildConfigService, PreferenceDataStoreService preferenceDataStoreService,
      AppScope scope, MockModelSource mockModelSource) {
    // The module's result passes through ProviderChecks.checkNotNull before it is handed out.
    return ProviderChecks.checkNotNull(instance.provideMockSwitch(buildConfigService, preferenceDataStoreService, scope, mockModelSource));
  }
}
