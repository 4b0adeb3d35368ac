/*
 * Abstract binding for an account-confirmation layout. It exposes a coordinator root, a scrolling
 * content area, title, message and footer texts, primary, secondary and close buttons, guidelines,
 * a toolbar binding and a header element. It holds three variables: a placeholder view model, the
 * account view model and a click listener. inflate uses the default binding component, and
 * inflateInternal inflates the layout resource and casts the result. Each variable has a getter
 * here and an abstract setter that the concrete binding implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.ui.binding.AlertViewModel;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel;

public abstract class SubscriptionAccountConfirmationBinding3 extends ViewDataBinding {
    /**
     * This field is separate from clickListener below; getClickListener returns clickListener, not
     * this field.
     */
    protected View.OnClickListener mClickListener;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final UnderlineButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AlertViewModel headerBinding;

    @NonNull
    public final UnderlineButton secondaryButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView footerText;

    /**
     * The included toolbar is exposed as its own binding.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Guideline endGuideline;

    /**
     * These variables are written only by the concrete setters; the getters here just read them.
     */
    protected PlaceholderViewModel sharedViewModel;

    protected SubscriptionAccountConfirmationViewModel accountViewModel;

    protected android.view.View.OnClickListener clickListener;

    /**
     * Parameters arrive in a fixed order, and several share a type: three Guidelines, two
     * UnderlineButtons and three TextViews. Swapping two of the same type still compiles but wires
     * the wrong view to the field.
     */
    protected SubscriptionAccountConfirmationBinding3(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline
            , FrameLayout contentLayout, Guideline bottomGuideline, UnderlineButton primaryButton
            , TextView titleText, ConstraintLayout rootLayout, TextView messageText, AlertViewModel headerBinding
            , UnderlineButton secondaryButton, NestedScrollView scrollView, TextView footerText
            , ToolbarBinding3 toolbar, CoordinatorLayout coordinatorLayout, Button closeButton
            , Guideline endGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.bottomGuideline = bottomGuideline;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.headerBinding = headerBinding;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.closeButton = closeButton;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public static SubscriptionAccountConfirmationBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1) {
        return inflateInternal(layoutInflater, viewGroup, boolean1, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionAccountConfirmationBinding3 inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean boolean1, Object bindingComponent) {
        return (SubscriptionAccountConfirmationBinding3)ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.subscriptionAccountConfirmationLayout, viewGroup, boolean1, bindingComponent);
    }

    public abstract void setSharedViewModel(@Nullable PlaceholderViewModel sharedViewModel);
    public PlaceholderViewModel getSharedViewModel() { return sharedViewModel; }

    /**
     * The concrete binding implements this and stores the listener in clickListener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setAccountViewModel(@Nullable SubscriptionAccountConfirmationViewModel accountViewModel);
    public SubscriptionAccountConfirmationViewModel getAccountViewModel() { return accountViewModel; }

}
