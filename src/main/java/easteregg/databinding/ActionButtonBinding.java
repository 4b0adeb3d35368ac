/*
 * Abstract data-binding class for the action-button layout that exposes its one MaterialButton as
 * a public final field. Both inflate methods build a concrete binding from
 * EasterEggLayouts.actionButton with no parent view and without attaching it.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldId
            , MaterialButton button
            ) {
        super(bindingComponent, root, localFieldId);
        this.button = button;
    }

    public static ActionButtonBinding inflate(LayoutInflater inflater) {
        // Falls back to the default binding component from DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActionButtonBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.actionButton, null, false, bindingComponent);
    }
}
