/*
 * Abstract binding base for a settings screen holding a ConstraintLayout root, a MaterialTextView
 * title and a divider View. Its OttSettingsViewModel variable is set by subclasses and read by
 * getViewModel. The static inflate methods build it from the settings layout resource through
 * inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    
    protected OttSettingsViewModel viewModel;
    
    public final ConstraintLayout root;
    public final View divider;
    public final MaterialTextView titleView;
    public abstract void setViewModel(OttSettingsViewModel viewModel);
    public OttSettingsViewModel getViewModel() { return viewModel; }
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , MaterialTextView titleView
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        // The field named root holds the rootLayout argument, not the root View passed to the
        // superclass.
        this.root = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
    }
    
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent() as the component. The deprecated overload takes the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object bindingComponent) {
        // root is the parent ViewGroup, and attachToRoot says whether the inflated view is added
        // to it, as with LayoutInflater.
        return inflateInternal(inflater, 
            AppResourceIds.settingsLayout,
            root, attachToRoot, 
            bindingComponent);
    }
}
