/*
 * Declares the binding type for a layout holding a SwitchMaterial and a TextView label, with no
 * bindable variables. The static inflate methods build it from AppResourceIds.SWITCH_LABEL through
 * ViewDataBinding.inflateInternal, and the constructor just stores the two views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources3.AppResourceIds;

public abstract class SwitchLabelBinding extends ViewDataBinding {

    @NonNull
    public final SwitchMaterial toggleSwitch;
    @NonNull
    public final TextView labelText;

    /**
     * The switch comes first and the label second. The int is passed to ViewDataBinding unchanged.
     */
    protected SwitchLabelBinding(Object obj, View view, int i, SwitchMaterial switchMaterial, TextView textView) {
        super(obj, view, i);
        this.toggleSwitch = switchMaterial;
        this.labelText = textView;
    }

    /**
     * Uses the default DataBindingComponent. z is the attachToParent flag for viewGroup.
     */
    public static SwitchLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchLabelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because this layout id is mapped to this binding type.
        return (SwitchLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.SWITCH_LABEL, viewGroup, z, obj);
    }
}
