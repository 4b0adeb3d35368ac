package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;

/**
 * Binding of the auxiliary_alert include: a banner showing one PlaceholderViewModel, whose call
 * to action is the auxiliaryCta button. AuxiliaryAlertBinding implements it.
 */
public abstract class AlertViewModel extends ViewDataBinding {

    public final MaterialButton auxiliaryCta;

    protected PlaceholderViewModel viewModel;

    protected AlertViewModel(Object bindingComponent, View root, int localFieldCount, MaterialButton auxiliaryCta) {
        super(bindingComponent, root, localFieldCount);
        this.auxiliaryCta = auxiliaryCta;
    }

    public abstract void setViewModel(PlaceholderViewModel viewModel);
    public PlaceholderViewModel getViewModel() { return viewModel; }
}
