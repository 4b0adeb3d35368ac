package app.injection;

import components.ActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.HiltViewModelFactories;

import util.Injectable;

/** Component base listing the activity injectors. */
public abstract class ActivityComponentBase
    implements ActivityComponent,
        HiltViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        Injectable,
        ott.android.feature.easteregg.EasterEggActivityInjector,
        tv.tou.android.home.views.activities.MainActivityTvInjector,
        tv.tou.android.home.views.activities.MainActivityInjector,
        tv.tou.android.launcher.amazon.live.SetupActivityInjector,
        tv.tou.android.splash.views.activities.SplashScreenActivityInjector,
        tv.tou.android.video.VideoActivityInjector {}
