/*
 * Declares the abstract binding for the subscription_tv layout. It exposes a title, a subtitle and
 * a root layout plus four included-layout bindings, and holds a SubscriptionViewModelTv that a
 * generated subclass sets. inflate inflates AppResourceIds.subscription_tv and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

import app.resources3.AppResourceIds;

public abstract class SubscriptionTvBinding8 extends ViewDataBinding {

    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final ConstraintLayout rootLayout;
    /**
     * These four item fields are bindings of included layouts, each of a different type, so each
     * keeps variables and pending state separate from this binding.
     */
    public final FourLabelBinding firstItem;
    public final QuadSlotBinding secondItem;
    public final TextButtonBinding thirdItem;
    public final DualTextBinding fourthItem;

    protected SubscriptionViewModelTv viewModel;

    protected SubscriptionTvBinding8(Object bindingComponent, View root, int localFieldCount,
                                     MaterialTextView titleText, MaterialTextView subtitleText,
                                     ConstraintLayout rootLayout, FourLabelBinding firstItem,
                                     QuadSlotBinding secondItem, TextButtonBinding thirdItem,
                                     DualTextBinding fourthItem) {
        // localFieldCount comes from the subclass and tells the base class how many observed
        // fields to track.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }

    public static SubscriptionTvBinding8 inflate(final LayoutInflater inflater,
                                                 final ViewGroup root,
                                                 final boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionTvBinding8 inflate(final LayoutInflater inflater,
                                                 final ViewGroup root,
                                                 final boolean attachToRoot,
                                                 final Object component) {
        // The cast succeeds only when the binding created for this layout extends
        // SubscriptionTvBinding8; otherwise ClassCastException.
        return (SubscriptionTvBinding8) ViewDataBinding.inflateInternal(inflater,
                AppResourceIds.subscription_tv, root, attachToRoot, component);
    }

    public abstract void setViewModel(SubscriptionViewModelTv viewModel);
    /**
     * Returns the field a subclass setter stored into, or null if none has.
     */
    public SubscriptionViewModelTv getViewModel() { return viewModel; }
}
