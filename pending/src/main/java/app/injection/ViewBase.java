package app.injection;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;



/** Component base listing the view injectors. */
public abstract class ViewBase
    implements ViewComponent,
        GeneratedComponent,
        ott.android.component.shared.views.lineup.lineupcard.LineupCardInjector,
        ui.lineup.LineupViewInjector,
        tv.tou.android.shared.views.widgets.HighResolutionImageViewInjector,
        tv.tou.android.video.ui.view.VideoControlsViewInjector,
        tv.tou.android.video.ui.view.VideoPlayerViewInjector {}
