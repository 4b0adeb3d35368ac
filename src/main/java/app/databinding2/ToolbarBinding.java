/*
 * Declares the toolbar binding: a Toolbar, a divider, a media route button, four images and a
 * title, with one nullable ToolbarViewModel variable. It has no inflate helpers, so a subclass
 * supplies the views and implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
	public final Toolbar toolbar;

    @NonNull
	public final View divider;

    /**
     * A MediaRouteButton from androidx.mediarouter, the standard button for picking a media route.
     */
    @NonNull
	public final MediaRouteButton mediaRouteButton;

    @NonNull
	public final ImageView logoImage;

    @NonNull
	public final ImageView navImage;

    @NonNull
	public final ImageView searchImage;

    @NonNull
	public final ImageView profileImage;

    @NonNull
	public final TextView titleText;

    // variables
    @Nullable
	protected ToolbarViewModel viewModel;

    // constructors
    protected ToolbarBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final Toolbar toolbar
        , @NonNull
	final View divider
        , @NonNull
	final MediaRouteButton mediaRouteButton
        , @NonNull
	final ImageView logoImage
        , @NonNull
	final ImageView navImage
        , @NonNull
	final ImageView searchImage
        , @NonNull
	final ImageView profileImage
        , @NonNull
	final TextView titleText
    ) {
        // The eight views are assigned once as given, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.divider = divider;
        this.mediaRouteButton = mediaRouteButton;
        this.logoImage = logoImage;
        this.navImage = navImage;
        this.searchImage = searchImage;
        this.profileImage = profileImage;
        this.titleText = titleText;
    }

    // abstract methods
    public abstract void setViewModel(@Nullable
	ToolbarViewModel viewModel);
    /**
     * Returns null until a subclass setViewModel stores a model.
     */
    public ToolbarViewModel getViewModel() { return viewModel; }

}
