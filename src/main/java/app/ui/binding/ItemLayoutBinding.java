/*
 * Declares the view references and the model slot for an item layout bound with the androidx data
 * binding library. The static inflate methods create that layout. A concrete subclass maps the
 * views, stores a PageHeaderUiState through setItemModel, and turns it into view state when its
 * bindings execute.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pageheader.PageHeaderUiState;

import resources.AlertLayout;

/**
 * inflate returns whatever subclass the library maps to the layout resource, cast to this type.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {

    // region Fields
    protected PageHeaderUiState model;
    /**
     * Assigned once by the constructor. A subclass may pass null for a view its layout lacks, as
     * TileBinding does for footer.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView leadingIcon;
    public final ImageView icon;
    public final ConstraintLayout badgeContainer;
    public final ImageView trailingIcon;
    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    public final ConstraintLayout footer;
    // endregion

    // region Initialization
    protected ItemLayoutBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ConstraintLayout rootLayout,
                                ImageView leadingIcon,
                                ImageView icon,
                                ConstraintLayout badgeContainer,
                                ImageView trailingIcon,
                                TextView titleView,
                                View divider,
                                TextView subtitleView,
                                ConstraintLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.icon = icon;
        this.badgeContainer = badgeContainer;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.footer = footer;
    }
    // endregion

    // region Custom Methods
    public abstract void setItemModel(PageHeaderUiState itemModel);
    // endregion

    // region Factory Methods
    public static ItemLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one has been
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload lets a caller supply its own binding component. The cast holds only if
     * AlertLayout.itemLayout is bound to a subclass of this type; otherwise it throws
     * ClassCastException.
     */
    @Deprecated
    public static ItemLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup root,
                                            boolean attachToRoot,
                                            Object bindingComponent) {
        return (ItemLayoutBinding)inflateInternal(inflater,
                AlertLayout.itemLayout,
                root,
                attachToRoot,
                bindingComponent);
    }
    // endregion
}
