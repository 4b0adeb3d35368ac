/*
 * Declares the views of a newsletter subscription form for the androidx data binding library, plus
 * a NewsletterViewModel slot. The views are two check boxes with titles and containers, a submit
 * button and a header text. Static inflate methods create the layout and return its binding. The
 * concrete subclass stores the view model and pushes its state into these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;

import resources.AlertLayout;

/**
 * Abstract; NewsletterFormBindingImpl in this package supplies setViewModel and the binding logic.
 */
public abstract class NewsletterFormBinding extends ViewDataBinding {

    // region Fields
    protected NewsletterViewModel viewModel;
    /**
     * Public view references, set once by the constructor and never reassigned.
     */
    public final CheckBox primaryCheckBox;
    public final CheckBox secondaryCheckBox;
    public final Button submitButton;
    public final ConstraintLayout secondaryContainer;
    public final TextView primaryTitle;
    public final TextView secondaryTitle;
    public final TextView headerText;
    public final ConstraintLayout primaryContainer;
    // endregion

    // region Initialization
    protected NewsletterFormBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    CheckBox primaryCheckBox,
                                    CheckBox secondaryCheckBox,
                                    Button submitButton,
                                    ConstraintLayout secondaryContainer,
                                    TextView primaryTitle,
                                    TextView secondaryTitle,
                                    TextView headerText,
                                    ConstraintLayout primaryContainer) {
        // NewsletterFormBindingImpl passes 4 here, one for each observed view-model value.
        super(bindingComponent, root, localFieldCount);
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
        this.submitButton = submitButton;
        this.secondaryContainer = secondaryContainer;
        this.primaryTitle = primaryTitle;
        this.secondaryTitle = secondaryTitle;
        this.headerText = headerText;
        this.primaryContainer = primaryContainer;
    }
    // endregion

    // region Custom Methods
    public abstract void setViewModel(NewsletterViewModel viewModel);
    /**
     * Returns the last view model set, or null before setViewModel has run.
     */
    public NewsletterViewModel getViewModel() { return viewModel; }
    // endregion

    // region Factory Methods
    public static NewsletterFormBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if AlertLayout.newsletterForm is bound to a subclass of this type;
     * otherwise it throws ClassCastException.
     */
    @Deprecated
    public static NewsletterFormBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot,
                                                Object bindingComponent) {
        return (NewsletterFormBinding)inflateInternal(inflater,
                AlertLayout.newsletterForm,
                root,
                attachToRoot,
                bindingComponent);
    }
    // endregion
}
