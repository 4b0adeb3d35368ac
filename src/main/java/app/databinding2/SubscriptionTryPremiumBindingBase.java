/*
 * Declares typed references to the views of the subscription_marketing_with_iap_fragment_tv layout
 * and the static entry points that inflate it. The constructor stores each view or nested binding
 * once, so every field is final and set before any subclass code runs. The three-argument inflate
 * passes the default binding component on to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type. The view model is read
 * through getViewModel, while storing it is left to the subclass's setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

/**
 * Abstract binding for the subscription_marketing_with_iap_fragment_tv layout. The subclass supplies the views and implements
 * setViewModel; mViewModel holds the last value given.
 */
public abstract class SubscriptionTryPremiumBindingBase extends ViewDataBinding {

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    /**
     * Nested parts of the screen are held as binding objects rather than plain views, so their own
     * views are reached through these fields.
     */
    public final FourLabelBinding headerBinding;

    public final MaterialTextView titleText;

    public final ButtonPanelBinding subtitleBinding;

    public final QuadSlotBinding footerBinding;

    public final DualTextBinding actionBinding;

    protected SubscriptionViewModelTv mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected SubscriptionTryPremiumBindingBase(Object bindingComponent, View root, int localFieldCount
        , Guideline topGuideline
        , Guideline bottomGuideline
        , FourLabelBinding headerBinding
        , MaterialTextView titleText
        , ButtonPanelBinding subtitleBinding
        , QuadSlotBinding footerBinding
        , DualTextBinding actionBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitleBinding = subtitleBinding;
        this.footerBinding = footerBinding;
        this.actionBinding = actionBinding;
    }

    public abstract void setViewModel(SubscriptionViewModelTv viewModel);
    /**
     * Returns null until a value has been stored, since mViewModel has no initializer here.
     */
    public SubscriptionViewModelTv getViewModel() { return mViewModel; }

    /**
     * attachToRoot decides whether the inflated root is added to root, as with
     * LayoutInflater.inflate.
     */
    public static SubscriptionTryPremiumBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while the subscription_marketing_with_iap_fragment_tv layout inflates to this binding type.
     */
    @Deprecated
    public static SubscriptionTryPremiumBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SubscriptionTryPremiumBindingBase) ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscription_marketing_with_iap_fragment_tv, root, attachToRoot, bindingComponent);
    }
}
