/*
 * Base binding for a TV subscription plan card. It holds the buttons, text views and the plan and
 * loading layouts as final fields. The variables isLoading, planInfo and viewModel are stored by
 * subclass setters, which apply them to those views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import account.ui.SubscriptionDetails;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class SubscriptionTvBinding2 extends ViewDataBinding {

    public final MaterialTextView dateText;

    public final MaterialTextView descriptionText;

    public final ConstraintLayout loadingLayout;

    public final MaterialButton primaryButton;

    public final ConstraintLayout planLayout;

    public final MaterialTextView statusText;

    public final MaterialButton secondaryButton;

    public final MaterialTextView priceText;

    public final MaterialTextView titleText;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing it without a null
     * check would throw.
     */
    protected Boolean isLoading;

    protected SubscriptionDetails planInfo;

    protected SubscriptionViewModelTv viewModel;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order.
     */
    protected SubscriptionTvBinding2(Object component, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout planLayout, ConstraintLayout loadingLayout, MaterialTextView titleText, MaterialTextView priceText, MaterialTextView dateText, MaterialTextView descriptionText, MaterialTextView statusText) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.planLayout = planLayout;
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }

    public abstract void setIsLoading(Boolean isLoading);
    public Boolean getIsLoading() { return isLoading; }

    /**
     * planInfo has no getter here; it is reachable only through the protected field.
     */
    public abstract void setPlanInfo(SubscriptionDetails planInfo);

    public abstract void setViewModel(SubscriptionViewModelTv viewModel);
    public SubscriptionViewModelTv getViewModel() { return viewModel; }
}
