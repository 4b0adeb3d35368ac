package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import tv.tou.urbanairship.AirshipComponents;
import app.images.ImageLoader;
import app.binding.LoggerProvider;
import app.analytics6.AnalyticsProvider;
import app.analytics6.AnalyticsRepositoryProvider;
import app.analytics6.ConfigProvider;
import app.analytics6.ContentMetaProvider;
import app.analytics6.MetricsProvider;
import app.analytics6.PlaybackProvider;
import app.analytics6.SessionProvider2;
import app.analytics6.UserProvider;
import authentication.UserAccountServiceProviderHolder;
import app.viewmodels.ViewModelProvider;


import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;


/** Component base listing the application-level injectors and providers. */
public abstract class ActivityBase
    implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent,
        UserAccountServiceProviderHolder,
        ott.android.component.shared.viewmodels.ServiceProvider,
        ImageLoader,
        ApplicationInjector,
        AppGraph.AppComponent,
        AnalyticsRepositoryProvider,
        AnalyticsProvider,
        ConfigProvider,
        SessionProvider2,
        UserProvider,
        ContentMetaProvider,
        MetricsProvider,
        PlaybackProvider,
        tv.tou.android.launcher.amazon.live.InitializationReceiverInjector,
        tv.tou.android.launcher.amazon.live.RichBootReceiverInjector,
        app.capabilities.CapabilitiesInjector,
        shared.video.cast.CastInjector,
        ViewModelProvider,
        LoggerProvider,
        AirshipComponents {}
