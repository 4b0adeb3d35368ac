/*
 * Abstract binding base for a screen with a coordinator root, a toolbar, a ViewSwitcher and two
 * child bindings of included layouts, plus a ForgotPasswordViewModel variable.
 * ForgotPasswordBinding supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.viewmodel.ForgotPasswordViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model, and getViewModel returns it without checks.
     */
    protected ForgotPasswordViewModel viewModel;
    public final CoordinatorLayout rootLayout;
    public final ButtonBarBaseBinding inputBinding;
    public final FieldsBaseBinding emailSentBinding;
    public final MaterialToolbar toolbar;
    public final ViewSwitcher switcher;
    public abstract void setViewModel(ForgotPasswordViewModel ViewModel);
    public ForgotPasswordViewModel getViewModel() { return viewModel; }
    /**
     * Child bindings are stored as given, and their declared types decide which mapped include
     * each field accepts.
     */
    protected ScreenBinding(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout RootLayout
        , ButtonBarBaseBinding inputBinding
        , FieldsBaseBinding emailSentBinding
        , MaterialToolbar Toolbar
        , ViewSwitcher Switcher
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = RootLayout;
            this.inputBinding = inputBinding;
        this.emailSentBinding = emailSentBinding;
        this.toolbar = Toolbar;
        this.switcher = Switcher;
    }
}
