/*
 * Holds the views of the badge_premium layout and two bindable models for a generated data binding
 * subclass. The static inflate methods build the view tree through ViewDataBinding.inflateInternal
 * and return it typed as this class. The subclass supplies the abstract setters, which store
 * premiumModel and badgeModel for the getters to return. Both models start null, because the
 * constructor only assigns views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import actions.ActionCallbacks;
import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;
import app.resources3.AppResourceIds;
import search.SearchItemUIState;

public abstract class BadgePremiumBinding extends ViewDataBinding {
    @Bindable
    protected ActionCallbacks badgeModel;
    @NonNull
    public final BadgeView badge;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final PremiumTagView premiumTag;
    @Bindable
    protected SearchItemUIState premiumModel;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each view in its final field, in the order the generated subclass passes them; the
     * two model fields are not touched here.
     */
    protected BadgePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, BadgeView badge2, TextView titleText2, PremiumTagView premiumTag2, MaterialTextView subtitleText2, Barrier barrier2, CardView cardView2, TextView priceText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge2;
        this.titleText = titleText2;
        this.premiumTag = premiumTag2;
        this.subtitleText = subtitleText2;
        this.barrier = barrier2;
        this.cardView = cardView2;
        this.priceText = priceText2;
    }

    @NonNull
    public static BadgePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BadgePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns whatever binding class is registered for badge_premium; the cast
        // throws ClassCastException if that class is not a subtype of this one.
        return (BadgePremiumBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.badge_premium, root, attachToRoot, component);
    }

    public abstract void setPremiumModel(@Nullable SearchItemUIState searchItemUiState);
    /**
     * Both getters return what the subclass setters last stored, or null before any set call.
     */
    public SearchItemUIState getPremiumModel() { return premiumModel; }

    public abstract void setBadgeModel(@Nullable ActionCallbacks actionCallbacks);
    public ActionCallbacks getBadgeModel() { return badgeModel; }
}
