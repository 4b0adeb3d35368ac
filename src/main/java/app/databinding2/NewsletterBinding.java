/*
 * Abstract binding for a newsletter form. It exposes two CheckBoxes, two ConstraintLayouts and
 * three TextViews as public final fields and takes a NewsletterViewModel through an abstract
 * setter. The getter reads the lowercase viewModel field, while a second field, ViewModel, differs
 * only in letter case. No inflate helper is declared here, so instances come from a subclass.
 */
package app.databinding2;

import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NewsletterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Backs getViewModel; nothing in this class assigns it, so it stays null unless a subclass
     * does.
     */
    protected NewsletterViewModel viewModel;

    // fields
    protected ott.android.component.shared.authentication.viewmodels.NewsletterViewModel ViewModel;
    // views
    @NonNull
    public final android.widget.CheckBox subscribeCheckBox;
    @NonNull
    public final android.widget.CheckBox optOutCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * The two CheckBoxes, the two ConstraintLayouts and the three TextViews share types, so the
     * subclass must pass them in exactly this order or views are wired silently to the wrong
     * fields.
     */
    protected NewsletterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.CheckBox subscribeCheckBox
        , android.widget.CheckBox optOutCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , android.widget.TextView linkText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeCheckBox = subscribeCheckBox;
        this.optOutCheckBox = optOutCheckBox;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable ott.android.component.shared.authentication.viewmodels.NewsletterViewModel ViewModel);
    /**
     * Returns the lowercase field, not the capitalized ViewModel declared below it.
     */
    public ott.android.component.shared.authentication.viewmodels.NewsletterViewModel getViewModel() { return viewModel; }
}
