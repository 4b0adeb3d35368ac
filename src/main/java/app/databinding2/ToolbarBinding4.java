/*
 * Abstract binding base for a toolbar that keeps six views (a container, a divider, a shadow, a
 * cast route button, a logo image and a title) in public final fields, plus a protected
 * ToolbarViewModel for subclasses. The constructor passes the root to ViewDataBinding and stores
 * each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

import tv.tou.android.shared.views.widgets.TouTvHighResolutionImageView;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    public final MediaRouteButton castButton;
    public final ConstraintLayout container;
    public final TouTvHighResolutionImageView logoImage;
    public final View shadow;
    public final View divider;
    public final TextView titleView;
    protected ToolbarViewModel viewModel;

    /**
     * The argument order differs from the field declaration order, so subclass calls must follow
     * this parameter list.
     */
    protected ToolbarBinding4(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                              View divider, View shadow, MediaRouteButton castButton, TouTvHighResolutionImageView logoImage, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.shadow = shadow;
        this.castButton = castButton;
        this.logoImage = logoImage;
        this.titleView = titleView;
    }

}
