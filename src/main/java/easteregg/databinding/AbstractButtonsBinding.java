/*
 * Base data binding for the buttons screen layout. It exposes the layout's switch as a final field
 * set at construction and keeps the buttons view model, which a concrete subclass stores through
 * setModel. Static helpers inflate EasterEggLayouts.buttonsLayout and cast the result to this
 * type.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

public abstract class AbstractButtonsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchMaterial buttonsEnabledSwitch;
    /**
     * Set only by subclasses through setModel, and getModel returns it as is, so it is null before
     * the first set.
     */
    protected EasterEggSystemDesignButtonsViewModel mModel;

    protected AbstractButtonsBinding(Object obj, View view, int i11, SwitchMaterial switchMaterial) {
        super(obj, view, i11);
        this.buttonsEnabledSwitch = switchMaterial;
    }

    @Deprecated
    public static AbstractButtonsBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        // The cast holds only if the binding generated for buttonsLayout is a subclass of this
        // type.
        return (AbstractButtonsBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.buttonsLayout, root, attachToRoot, obj);
    }

    public abstract void setModel(@Nullable EasterEggSystemDesignButtonsViewModel easterEggSystemDesignButtonsViewModel);
    public EasterEggSystemDesignButtonsViewModel getModel() { return mModel; }

    @NonNull
    public static AbstractButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers need not supply one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
