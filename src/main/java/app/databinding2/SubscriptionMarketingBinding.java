/*
 * Abstract binding for a subscription marketing screen. Its views, four guidelines, a Flow helper
 * and a nested pricing binding are public final fields. It carries two independent variables, a
 * SubscriptionMarketingViewModel and a SubscriptionMarketingBillingViewModel, each with an
 * abstract setter and a getter that returns the stored field. The inflate methods create it from
 * subscription_marketing_layout, using the default component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.ui.button.UnderlineButton;

import app.resources3.AppResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingBillingViewModel;
import tv.tou.android.calnotor.viewmodels.SubscriptionMarketingViewModel;

public abstract class SubscriptionMarketingBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    /**
     * The Guideline fields are invisible anchors that position other views; they have no content
     * to bind.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final UnderlineButton primaryButton;

    @NonNull
    public final UnderlineButton secondaryButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Button firstOptionButton;

    @NonNull
    public final Button secondOptionButton;

    /**
     * A ConstraintLayout Flow helper that lays out the views it references and draws nothing
     * itself.
     */
    @NonNull
    public final Flow optionFlow;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView savingsText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView heroImage;

    /**
     * A nested binding for an included layout; its views are reached through its own fields.
     */
    @NonNull
    public final ButtonGroupBinding includedPricing;

    @NonNull
    public final TextView disclaimerText;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button retryButton;

    /**
     * The two variables are stored separately, and setting one leaves the other as it was.
     */
    protected SubscriptionMarketingViewModel viewModel;

    protected SubscriptionMarketingBillingViewModel billingViewModel;

    protected SubscriptionMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView headerText, Guideline topGuideline, Guideline bottomGuideline, FrameLayout contentFrame,
            UnderlineButton primaryButton, UnderlineButton secondaryButton, Guideline startGuideline,
            Guideline endGuideline, Button firstOptionButton,  Button secondOptionButton, Flow optionFlow,
            TextView priceText, TextView periodText, TextView savingsText, TextView footerText, ImageView heroImage,
            ButtonGroupBinding includedPricing, TextView disclaimerText, Button closeButton, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.contentFrame = contentFrame;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.optionFlow = optionFlow;
        this.priceText = priceText;
        this.periodText = periodText;
        this.savingsText = savingsText;
        this.footerText = footerText;
        this.heroImage = heroImage;
        this.includedPricing = includedPricing;
        this.disclaimerText = disclaimerText;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(@Nullable SubscriptionMarketingViewModel viewModel);
    public SubscriptionMarketingViewModel getViewModel() { return viewModel; }

    public abstract void setBillingViewModel(@Nullable SubscriptionMarketingBillingViewModel billingViewModel);
    public SubscriptionMarketingBillingViewModel getBillingViewModel() { return billingViewModel; }

    public static SubscriptionMarketingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default DataBindingComponent.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionMarketingBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach_to_parent, @Nullable Object component) {
        // Throws ClassCastException if the binding inflated for subscription_marketing_layout is
        // not a SubscriptionMarketingBinding.
        return (SubscriptionMarketingBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscription_marketing_layout, parent, attach_to_parent, component);
    }
}
