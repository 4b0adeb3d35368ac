/*
 * Abstract binding for a layout with two buttons and a status text, holding those views as final
 * fields along with the button-screen view model. The views arrive through the constructor from
 * the subclass, which has already looked them up in the inflated tree.
 */
package easteregg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

public abstract class EasterEggButtonsBinding extends ViewDataBinding {
    protected EasterEggButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button firstButton, android.widget.Button secondButton, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
    }
    public abstract void setViewModel(EasterEggSystemDesignButtonsViewModel viewModel);
    public EasterEggSystemDesignButtonsViewModel getViewModel() { return viewModel; }

    public final android.widget.Button firstButton;

    public final android.widget.Button secondButton;

    public final android.widget.TextView statusText;

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
     * is set.
     */
    protected EasterEggSystemDesignButtonsViewModel viewModel;
}
