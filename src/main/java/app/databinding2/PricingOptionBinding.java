/*
 * Abstract binding for a pricing-option layout: it exposes the layout's views as public final
 * fields and holds four variables, three strings and a CurrentLiveEventUIState. Each variable has
 * an abstract setter left to the concrete binding and a getter that returns the stored field. The
 * static inflate methods create the binding from pricing_option_layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.views.widgets.BadgeView;

import app.ui.binding.TextRowBinding;
import app.feed.LiveEventUIState;
import app.resources3.AppResourceIds;

public abstract class PricingOptionBinding extends ViewDataBinding {
    /**
     * A Guideline only positions other views in the ConstraintLayout and draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * A nested binding for an included layout, reached through its own fields rather than as a
     * view.
     */
    @NonNull
    public final TextRowBinding includedProgress;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * The variables stay null until their setters run, and the getters return them as stored.
     */
    protected String nameText;

    protected String priceText;

    protected String periodText;

    protected LiveEventUIState.CurrentLiveEventUIState itemState;

    protected PricingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, TextView titleText, BadgeView badgeView,
            ConstraintLayout contentLayout, MaterialTextView subtitleText,
            TextRowBinding includedProgress, MaterialButton actionButton,
            ConstraintLayout footerLayout, MaterialTextView footerText, MaterialTextView detailText,
            ConstraintLayout badgeLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
            MaterialTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.badgeView = badgeView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.includedProgress = includedProgress;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.detailText = detailText;
        this.badgeLayout = badgeLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }

    /**
     * This class never writes nameText itself; the getter shows only what the implementation
     * stored.
     */
    public abstract void setNameText(@Nullable String nameText);
    public String getNameText() { return nameText; }

    public abstract void setPriceText(@Nullable String priceText);
    public String getPriceText() { return priceText; }

    public abstract void setPeriodText(@Nullable String periodText);
    public String getPeriodText() { return periodText; }

    public abstract void setItemState(@Nullable LiveEventUIState.CurrentLiveEventUIState itemState);
    public LiveEventUIState.CurrentLiveEventUIState getItemState() { return itemState; }

    public static PricingOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default DataBindingComponent.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PricingOptionBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attach_to_parent, @Nullable Object component) {
        // Throws ClassCastException if the binding inflated for pricing_option_layout is not a
        // PricingOptionBinding.
        return (PricingOptionBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.pricing_option_layout, parent, attach_to_parent, component);
    }
}
