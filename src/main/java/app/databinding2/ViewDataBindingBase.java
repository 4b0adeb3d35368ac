/*
 * Abstract binding for an account screen layout. It exposes a root ConstraintLayout, a divider, an
 * AlertViewModel field and five child bindings as public final fields, each assigned once in the
 * constructor. Its bound variables are two Boolean flags, the account and subscription view
 * models, and two state holders, all kept in protected fields. The setters are abstract, so a
 * concrete subclass must implement them, while the getters here just return fields. Inflation goes
 * through the library's inflateInternal with AppResourceIds.layoutViewDataBindingBase.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import account.ui.OttMyAccountProfileUiState;
import account.ui.SubscriptionDetails;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.resources3.AppResourceIds;
import app.ui.binding.AlertViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * Boxed Booleans, so each flag may be null until set; a caller unboxing getFlagOne or
     * getFlagTwo must handle null.
     */
    protected Boolean mFlagOne;
    protected Boolean mFlagTwo;
    protected OttMyAccountViewModel mViewModel;

    protected OttMyAccountViewModel viewModel;

    protected SubscriptionViewModelTv subscriptionViewModel;

    protected OttMyAccountProfileUiState dataHolder;

    protected SubscriptionDetails dataHolderTwo;

    protected Boolean booleanFlagOne;

    protected Boolean booleanFlagTwo;

    public final ConstraintLayout rootLayout;

    public final ImageTextBinding3 includedBlock;

    public final View divider;

    public final AlertViewModel loadingIndicator;

    public final MyAccountBinding3 contentBinding;

    public final SubscriptionBinding2 footerBinding;

    public final SubscriptionTvBinding2 headerBinding;

    public final ProfileHeaderBinding errorBinding;


    /**
     * The field count is passed straight to the library and sets how many observable slots a
     * subclass may register.
     */
    protected ViewDataBindingBase(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageTextBinding3 includedBlock, View divider, AlertViewModel loadingIndicator, MyAccountBinding3 contentBinding, SubscriptionBinding2 footerBinding, SubscriptionTvBinding2 headerBinding, ProfileHeaderBinding errorBinding) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.includedBlock = includedBlock;
        this.divider = divider;
        this.loadingIndicator = loadingIndicator;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.errorBinding = errorBinding;
    }


    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(). Call inflateInternal to pass a different one.
     */
    public static ViewDataBindingBase inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean shouldAttachToParent) {
        return inflateInternal(layoutInflater, parent, shouldAttachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewDataBindingBase inflateInternal(LayoutInflater layoutInflater, ViewGroup parent, boolean shouldAttachToParent, Object dataBindingComponent) {
        // The cast fails with ClassCastException unless the binding the library creates for this
        // layout id is a ViewDataBindingBase. A null parent with shouldAttachToParent false leaves
        // attaching to the caller.
        return (ViewDataBindingBase) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.layoutViewDataBindingBase, parent, shouldAttachToParent, dataBindingComponent);
    }


    /**
     * The concrete binding decides how each value is stored and which views it refreshes.
     */
    public abstract void setFlagOne(Boolean value);
    public Boolean getFlagOne() { return mFlagOne; }


    public abstract void setFlagTwo(Boolean value);
    public Boolean getFlagTwo() { return mFlagTwo; }


    public abstract void setDataHolder(OttMyAccountProfileUiState dataHolder);
    public OttMyAccountProfileUiState getDataHolder() { return dataHolder; }


    public abstract void setDataHolderTwo(SubscriptionDetails dataHolderTwo);
    public SubscriptionDetails getDataHolderTwo() { return dataHolderTwo; }


    public abstract void setSubscriptionViewModel(SubscriptionViewModelTv viewModel);
    public SubscriptionViewModelTv getSubscriptionViewModel() { return subscriptionViewModel; }


    public abstract void setViewModel(OttMyAccountViewModel viewModel);
    public OttMyAccountViewModel getViewModel() { return mViewModel; }

}
