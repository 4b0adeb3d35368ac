package app.injection;

import components.ViewComponent;

import util.Injectable;

/** Component base listing the view injectors. */
public abstract class ViewBase
    implements ViewComponent,
        Injectable,
        ott.android.component.shared.views.lineup.lineupcard.LineupCardInjector,
        ui.lineup.LineupViewInjector,
        tv.tou.android.shared.views.widgets.HighResolutionImageViewInjector,
        tv.tou.android.video.ui.view.VideoControlsViewInjector,
        tv.tou.android.video.ui.view.VideoPlayerViewInjector {}
