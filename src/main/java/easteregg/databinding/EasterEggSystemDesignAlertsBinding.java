/*
 * Declares the abstract binding for an alerts layout. It holds three AlertViewModel objects fixed
 * at construction and a view-model field that a concrete subclass fills through setViewModel. Both
 * factories inflate the layout id EasterEggLayouts.easterEggSystemDesignAlerts through
 * ViewDataBinding.inflateInternal.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AlertViewModel;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.alerts.EasterEggSystemDesignAlertsViewModel;

public abstract class EasterEggSystemDesignAlertsBinding extends ViewDataBinding {
    protected EasterEggSystemDesignAlertsViewModel viewModel;
    public final AlertViewModel primaryButton;
    public final AlertViewModel secondaryButton;
    public final AlertViewModel tertiaryButton;

    public abstract void setViewModel(EasterEggSystemDesignAlertsViewModel newViewModel) ;

    /**
     * localFieldCount is passed to the superclass as the number of observable slots the concrete
     * binding will track.
     */
    protected EasterEggSystemDesignAlertsBinding(Object bindingComponent, View root, int localFieldCount, AlertViewModel primaryButton, AlertViewModel secondaryButton, AlertViewModel tertiaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public static EasterEggSystemDesignAlertsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EasterEggSystemDesignAlertsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated root is added to parent. The result is cast
        // to this type, which holds only if the layout id maps to a subclass of this binding.
        return (EasterEggSystemDesignAlertsBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.easterEggSystemDesignAlerts, parent, attachToParent, component);
    }
}
