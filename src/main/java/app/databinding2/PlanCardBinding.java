/*
 * Holds the views of an account plan card layout, spread over three CardViews. It also declares
 * four click-listener variables and one OttMyAccountProfileUiState variable, which a generated
 * subclass sets through the abstract setters. The constructor only stores view references and
 * attaches no listener or model, so each bindable field stays null until its setter runs. There
 * are no getters, so only subclasses and this package read the bindable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import account.ui.OttMyAccountProfileUiState;
import de.hdodenhof.circleimageview.CircleImageView;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public abstract class PlanCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CircleImageView avatar;
    /**
     * The four listeners are separate variables, so each one can be set or cleared on its own.
     */
    @Bindable
    protected View.OnClickListener firstClickListener;
    @Bindable
    protected View.OnClickListener fourthClickListener;
    @Bindable
    protected View.OnClickListener secondClickListener;
    /**
     * Plan model; stays null until setPlanModel runs.
     */
    @Bindable
    protected OttMyAccountProfileUiState planModel;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    protected View.OnClickListener thirdClickListener;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final UnderlineTextView underlineText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView secondCardView;
    @NonNull
    public final CardView thirdCardView;
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final UnderlineTextView underlineDetail;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier barrier;

    /**
     * Arguments are positional and many share a type. Swapping two TextViews, CardViews,
     * ImageViews, Buttons or Views would still compile and silently bind the wrong view, so this
     * order must match the generated subclass's call.
     */
    protected PlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier2, CardView cardView2, Button actionButton2, ImageView iconImage2, View divider2, CircleImageView avatar2, TextView titleText2, TextView subtitleText2, UnderlineTextView underlineText2, TextView labelText2, TextView detailText2, UnderlineTextView underlineDetail2, CardView secondCardView2, Button secondButton2, ImageView secondImage2, View secondDivider2, CardView thirdCardView2, TextView thirdText2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.barrier = barrier2;
        this.cardView = cardView2;
        this.actionButton = actionButton2;
        this.iconImage = iconImage2;
        this.divider = divider2;
        this.avatar = avatar2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.underlineText = underlineText2;
        this.labelText = labelText2;
        this.detailText = detailText2;
        this.underlineDetail = underlineDetail2;
        this.secondCardView = secondCardView2;
        this.secondButton = secondButton2;
        this.secondImage = secondImage2;
        this.secondDivider = secondDivider2;
        this.thirdCardView = thirdCardView2;
        this.thirdText = thirdText2;
    }

    /**
     * Each setter is abstract and takes a single nullable argument, so passing null is allowed by
     * contract.
     */
    public abstract void setFirstClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setFourthClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setThirdClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Follows the same contract as the listener setters: nullable, implemented by the subclass.
     */
    public abstract void setPlanModel(@Nullable OttMyAccountProfileUiState ottMyAccountProfileUiState);
}
