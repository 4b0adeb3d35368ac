/*
 * Abstract binding for a subscription offer layout that exposes its background, icon, title,
 * price, period, description, footer and legal texts and their containers. It also holds a
 * SubscriptionViewModelTv and an availability flag. Concrete bindings pass the views to the
 * constructor and implement both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class SubscriptionBinding2 extends ViewDataBinding {

    @NonNull
    public final View background;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView periodText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView legalText;

    protected SubscriptionViewModelTv subscriptionViewModel;

    /**
     * Boxed Boolean, so it can hold null as well as true or false; this class declares no getter
     * for it.
     */
    protected Boolean availability;

    /**
     * Five MaterialTextView parameters in a row (price, period, description, footer, legal) and
     * three ConstraintLayouts share types, so a wrong order compiles but puts text in the wrong
     * view.
     */
    protected SubscriptionBinding2(Object _bindingComponent, View _root, int _localFieldCount, View background, ImageView icon, ConstraintLayout container, MaterialTextView title, Guideline guideline, ConstraintLayout priceContainer, ConstraintLayout actionContainer, MaterialTextView priceText, MaterialTextView periodText, MaterialTextView descriptionText, MaterialTextView footerText, MaterialTextView legalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.guideline = guideline;
        this.priceContainer = priceContainer;
        this.actionContainer = actionContainer;
        this.priceText = priceText;
        this.periodText = periodText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.legalText = legalText;
    }

    /**
     * The concrete binding implements this and stores the model in subscriptionViewModel.
     */
    public abstract void setSubscriptionViewModel(@Nullable SubscriptionViewModelTv subscriptionViewModel);
    public SubscriptionViewModelTv getSubscriptionViewModel() { return subscriptionViewModel; }

    public abstract void setAvailability(@Nullable Boolean availability);

}
