/*
 * Abstract data-binding holder for a layout whose only exposed view is a MaterialButton. The
 * static inflate methods inflate the layout AppResourceIds.BUTTON_BINDING3 and cast the binding
 * that the library returns for it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources3.AppResourceIds;

public abstract class ButtonBinding3 extends ViewDataBinding {
    public final MaterialButton button;

    protected ButtonBinding3(Object obj, View view, int localFieldCount, MaterialButton materialButton) {
        super(obj, view, localFieldCount);
        this.button = materialButton;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    public static ButtonBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ButtonBinding3) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.BUTTON_BINDING3, viewGroup, attachToParent, obj);
    }
}
