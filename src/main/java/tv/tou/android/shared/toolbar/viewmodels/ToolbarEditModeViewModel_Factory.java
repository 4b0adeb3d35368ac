/*
 * Builds ToolbarEditModeViewModel instances from four providers. create only wraps the providers
 * in a new factory. get() calls each provider once, left to right, and forwards the four values to
 * newInstance, which invokes the constructor. No result is cached, so two get() calls yield two
 * separate view models, though the providers may return shared dependencies.
 */
package tv.tou.android.shared.toolbar.viewmodels;


import dagger.internal.Factory;
import javax.inject.Provider;
import theme.ColorThemeProvider;
import theme.ToolbarSizer;

import app.resources2.ResourceProvider;

import android.content.Context;

public final class ToolbarEditModeViewModel_Factory implements Factory<ToolbarEditModeViewModel> {
    private final Provider<Context> appContextProvider;
    private final Provider<ResourceProvider> resourcesServiceProvider;
    /**
     * Supplies a ColorThemeProvider despite the field's name; its value becomes the constructor's
     * third argument.
     */
    private final Provider<ColorThemeProvider> mainStatusBarServiceProvider;
    /**
     * Its ToolbarSizer value is passed as the fourth argument.
     */
    private final Provider<ToolbarSizer> toolbarServiceProvider;

    public ToolbarEditModeViewModel_Factory(
            Provider<Context> appContextProvider,
            Provider<ResourceProvider> resourcesServiceProvider,
            Provider<ColorThemeProvider> mainStatusBarServiceProvider,
            Provider<ToolbarSizer> toolbarServiceProvider) {
        this.appContextProvider = appContextProvider;
        this.resourcesServiceProvider = resourcesServiceProvider;
        this.mainStatusBarServiceProvider = mainStatusBarServiceProvider;
        this.toolbarServiceProvider = toolbarServiceProvider;
    }

    public static ToolbarEditModeViewModel_Factory create(
            Provider<Context> appContextProvider,
            Provider<ResourceProvider> resourcesServiceProvider,
            Provider<ColorThemeProvider> mainStatusBarServiceProvider,
            Provider<ToolbarSizer> toolbarServiceProvider
    ) {
        return new ToolbarEditModeViewModel_Factory(
            appContextProvider,
            resourcesServiceProvider,
            mainStatusBarServiceProvider,
            toolbarServiceProvider
        );
    }

    /**
     * Direct construction with no providers involved; callers supply all four values, which the
     * constructor receives in this same order.
     */
    public static ToolbarEditModeViewModel newInstance(
            Context appContext,
            ResourceProvider resourcesService,
            ColorThemeProvider mainStatusBarService,
            ToolbarSizer toolbarService) {
        return new ToolbarEditModeViewModel(
            appContext,
            resourcesService,
            mainStatusBarService,
            toolbarService
        );
    }

    @Override
    public ToolbarEditModeViewModel get() {
        // If any provider throws, construction stops before the view model exists.
        return newInstance(
            appContextProvider.get(),
            resourcesServiceProvider.get(),
            mainStatusBarServiceProvider.get(),
            toolbarServiceProvider.get()
        );
    }
}
