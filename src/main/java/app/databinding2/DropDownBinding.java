/*
 * Abstract base for the drop_down layout binding. It holds an icon and a DropDownButton, plus an
 * Image view model and a network-logo and region-name drop-down model. The inflate methods create
 * the binding from the drop_down layout. Subclasses implement the setters, and the getters return
 * the protected fields directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content.model.Image;
import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import ott.android.component.shared.views.widgets.DropDownButton;

public abstract class DropDownBinding extends ViewDataBinding {

    // value fields
    protected Image viewModel;
    protected LineupItemUIState.NetworkLogoRegionNameUIState dropDownModel;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final DropDownButton dropDownButton;

    protected DropDownBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, DropDownButton dropDownButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.dropDownButton = dropDownButton;
    }

    @NonNull
    public static DropDownBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default binding component from DataBindingUtil.
        return inflateWithComponent(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DropDownBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the drop_down layout under root, attaching only when attachToRoot is true, and
        // returns the binding created for it.
        return inflateInternal(layoutInflater, AppResourceIds.drop_down,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable Image viewModel);
    /**
     * Returns the stored field, which stays null until a subclass setter assigns it.
     */
    public Image getViewModel() { return viewModel; }

    public abstract void setDropDownModel(@Nullable LineupItemUIState.NetworkLogoRegionNameUIState dropDownModel);
    public LineupItemUIState.NetworkLogoRegionNameUIState getDropDownModel() { return dropDownModel; }
}
