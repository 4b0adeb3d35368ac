/*
 * Declares the binding type for the settings-list layout: an icon, a divider, a title, a
 * RecyclerView and a root ConstraintLayout. It also carries two bindable variables, a click
 * listener and an OttSettingsViewModel. The inflate methods build it from
 * AppResourceIds.SETTINGS_LIST. The setters are abstract, so applying the variables to the views
 * is left to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public abstract class SettingsListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;

    /**
     * The list view that shows the settings entries.
     */
    @NonNull
    public final RecyclerView settingsList;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Held here so the getter works. Only the abstract setter's implementation assigns it.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected OttSettingsViewModel viewModel;

    /**
     * The parameter order differs from the field order: the ConstraintLayout comes before the
     * RecyclerView, while the fields declare settingsList before root. Subclasses must pass the
     * views in parameter order.
     */
    protected SettingsListBinding(Object obj,
                                  View view,
                                  int i,
                                  ImageView imageView,
                                  View divider,
                                  TextView textView,
                                  ConstraintLayout constraintLayout,
                                  RecyclerView recyclerView) {
        super(obj, view, i);
        this.icon = imageView;
        this.divider = divider;
        this.titleText = textView;
        this.root = constraintLayout;
        this.settingsList = recyclerView;
    }

    /**
     * Uses the default DataBindingComponent. z is the attachToParent flag for viewGroup.
     */
    public static SettingsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z)  {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static SettingsListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup viewGroup,
                                              boolean z,
                                              @Nullable Object obj)  {
        // The cast holds because this layout id is mapped to this binding type.
        return (SettingsListBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.SETTINGS_LIST, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable OttSettingsViewModel ottSettingsViewModel);
    public OttSettingsViewModel getViewModel() { return viewModel; }
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
    public View.OnClickListener getClickListener() { return clickListener; }
}
