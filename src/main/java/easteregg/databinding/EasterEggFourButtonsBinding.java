/*
 * Abstract binding for a layout with four buttons, exposing them as final fields and offering
 * static inflate methods. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * four-buttons layout id, which creates and returns the concrete binding for that layout.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class EasterEggFourButtonsBinding extends ViewDataBinding {
    /**
     * Receives the four buttons after the subclass has already located them.
     */
    protected EasterEggFourButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
    /**
     * Overload that passes DataBindingUtil.getDefaultComponent() as the component to the four-argument form below.
     */
    public static EasterEggFourButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that passes the component argument unchanged to inflateInternal and
     * casts the result to this type.
     */
    @Deprecated
    public static EasterEggFourButtonsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (EasterEggFourButtonsBinding)ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.fourButtons, root, attachToRoot, component);
    }

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;
}
