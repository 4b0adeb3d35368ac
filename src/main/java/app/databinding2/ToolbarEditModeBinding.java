/*
 * Abstract binding base for an edit-mode toolbar with two ImageButtons and a TextView title. It
 * holds a protected ToolbarEditModeViewModel field but declares no setter or getter for it.
 * Constructor arguments come in the order primary, secondary, title.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.tou.android.shared.toolbar.viewmodels.ToolbarEditModeViewModel;

public abstract class ToolbarEditModeBinding extends ViewDataBinding {
    
    protected ToolbarEditModeViewModel viewModel;
    
    public final ImageButton primaryButton;
    public final TextView titleView;
    public final ImageButton secondaryButton;
    protected ToolbarEditModeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton primaryButton
        , ImageButton secondaryButton
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
    }
}
