/*
 * Base binding for the change-email screen. It exposes the laid-out views as final fields that
 * subclasses set once in the constructor. It also holds a click listener and a
 * SubscriptionChangeEmailAddressViewModel as protected variables. Those two have no setters here,
 * so subclasses decide how they are assigned and applied.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ott.android.component.shared.ui.button.UnderlineButton;

import tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel;

public abstract class SubscriptionEmailBinding extends ViewDataBinding {

    public final Barrier barrier;

    public final FrameLayout contentLayout;

    public final Guideline bottomGuideline;

    public final Guideline endGuideline;

    /**
     * emailInput is a nested ToolbarBinding3 for an included layout, not a plain view. Its views
     * are reached through that binding.
     */
    public final ToolbarBinding3 emailInput;

    public final TextView errorText;

    public final TextView descriptionText;

    public final TextView helpText;

    public final TextView messageText;

    public final Button nextButton;

    public final Guideline startGuideline;

    public final UnderlineButton submitButton;

    public final TextView titleText;

    public final CoordinatorLayout coordinatorLayout;

    public final ConstraintLayout rootLayout;

    public final CircleImageView logoImage;

    public final NestedScrollView scrollView;

    /**
     * Starts null. It stays null until a subclass assigns it, so subclass code reading it must
     * allow for null.
     */
    protected View.OnClickListener clickListener;

    protected SubscriptionChangeEmailAddressViewModel viewModel;

    /**
     * Parameter order differs from the field declaration order. Subclasses must pass views in this
     * parameter order, since a swap between two Guidelines or two TextViews would still compile.
     */
    protected SubscriptionEmailBinding(Object component, View root, int localFieldCount, Guideline startGuideline, FrameLayout contentLayout, Guideline endGuideline, ToolbarBinding3 emailInput, Barrier barrier, UnderlineButton submitButton, TextView titleText, CoordinatorLayout coordinatorLayout, ConstraintLayout rootLayout, TextView descriptionText, TextView messageText, CircleImageView logoImage, Button nextButton, NestedScrollView scrollView, TextView errorText, TextView helpText, Guideline bottomGuideline) {
        super(component, root, localFieldCount);
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.emailInput = emailInput;
        this.barrier = barrier;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
        this.logoImage = logoImage;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.helpText = helpText;
        this.bottomGuideline = bottomGuideline;
    }
}
