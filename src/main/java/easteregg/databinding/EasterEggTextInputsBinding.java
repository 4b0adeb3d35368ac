/*
 * Abstract binding for a text-input layout with an edit text, its enclosing TextInputLayout, two
 * Material switches and a helper TextView, plus the text-inputs view model. Static inflate methods
 * create it through ViewDataBinding.inflateInternal with the text-inputs layout id. setViewModel
 * is supplied by the concrete subclass, and getViewModel returns the viewModel field.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.textinputs.EasterEggSystemDesignTextInputsViewModel;

public abstract class EasterEggTextInputsBinding extends ViewDataBinding {
    /**
     * The views arrive in this order: edit text, first switch, second switch, helper text, input
     * layout. A subclass must pass them in the same order.
     */
    protected EasterEggTextInputsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText textInput, com.google.android.material.switchmaterial.SwitchMaterial firstSwitch, com.google.android.material.switchmaterial.SwitchMaterial secondSwitch, android.widget.TextView helperTextView, com.google.android.material.textfield.TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.helperTextView = helperTextView;
        this.inputLayout = inputLayout;
    }
    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component for the deprecated overload.
     */
    public static EasterEggTextInputsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that forwards the component unchanged and casts the inflateInternal
     * result to this type.
     */
    @Deprecated
    public static EasterEggTextInputsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (EasterEggTextInputsBinding)ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.textInputs, root, attachToRoot, component);
    }
    public abstract void setViewModel(EasterEggSystemDesignTextInputsViewModel viewModel);
    public EasterEggSystemDesignTextInputsViewModel getViewModel() { return viewModel; }

    public final com.google.android.material.textfield.TextInputEditText textInput;

    public final com.google.android.material.switchmaterial.SwitchMaterial firstSwitch;

    public final com.google.android.material.switchmaterial.SwitchMaterial secondSwitch;

    public final android.widget.TextView helperTextView;

    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * Never written here, so it stays null until a subclass assigns it.
     */
    protected EasterEggSystemDesignTextInputsViewModel viewModel;
}
