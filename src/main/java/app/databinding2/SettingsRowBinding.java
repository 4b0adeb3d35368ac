/*
 * Abstract base for the settings_row layout binding. It exposes a title, subtitle, underlined
 * text, toggle switch, action button and divider, and holds no variables. The static inflate
 * methods create the binding from that layout with the default or a given binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources3.AppResourceIds;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public abstract class SettingsRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final UnderlineTextView underlineText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchMaterial toggleSwitch;

    /**
     * Parameter order is title, subtitle, underline text, switch, button, divider. Title and
     * subtitle are both TextView, so exchanging them compiles unnoticed.
     */
    protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, UnderlineTextView underlineText, SwitchMaterial toggleSwitch, Button actionButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.underlineText = underlineText;
        this.toggleSwitch = toggleSwitch;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    @NonNull
    public static SettingsRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateWithComponent(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsRowBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates settings_row under root, attaching only if attachToRoot, and returns its
        // binding.
        return inflateInternal(layoutInflater, AppResourceIds.settings_row,
                root, attachToRoot, bindingComponent);
    }
}
