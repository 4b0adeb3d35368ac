package app.injection;


import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;



/** Component base listing the activity injectors. */
public abstract class ActivityComponentBase
    implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        ott.android.feature.easteregg.EasterEggActivityInjector,
        tv.tou.android.home.views.activities.MainActivityTvInjector,
        tv.tou.android.home.views.activities.MainActivityInjector,
        tv.tou.android.launcher.amazon.live.SetupActivityInjector,
        tv.tou.android.splash.views.activities.SplashScreenActivityInjector,
        tv.tou.android.video.VideoActivityInjector {}
