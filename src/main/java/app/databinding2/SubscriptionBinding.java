/*
 * Declares the views of a subscription screen layout: a title text, the root layout, and four
 * section fields typed FourLabelBinding, ButtonPanelBinding, QuadSlotBinding and DualTextBinding
 * for plans, features, actions and legal text. Static inflate methods inflate subscriptionLayoutId
 * and cast the result, and subclasses implement setViewModel to take a SubscriptionViewModelTv.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class SubscriptionBinding extends ViewDataBinding {
    protected tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv mViewModel;
    public final FourLabelBinding plansView;
    public final MaterialTextView titleText;
    public final ConstraintLayout rootLayout;
    public final DualTextBinding legalView;
    public final ButtonPanelBinding featuresView;
    public final QuadSlotBinding actionsView;
    protected SubscriptionViewModelTv viewModel;

    /**
     * The parameter order differs from the field order; subclasses must pass title, root, then
     * plans, features, actions and legal.
     */
    protected SubscriptionBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialTextView titleText, final ConstraintLayout rootLayout, final FourLabelBinding plansView, final ButtonPanelBinding featuresView, final QuadSlotBinding actionsView, final DualTextBinding legalView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.plansView = plansView;
        this.featuresView = featuresView;
        this.actionsView = actionsView;
        this.legalView = legalView;
    }

    public static SubscriptionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Throws ClassCastException if the binding created for subscriptionLayoutId is not a
        // SubscriptionBinding.
        return (SubscriptionBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscriptionLayoutId, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(final SubscriptionViewModelTv viewModel);
}
