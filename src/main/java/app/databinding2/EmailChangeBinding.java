/*
 * Declares the binding type for the subscription email-change layout. It exposes public final
 * fields for the layout's buttons, texts, avatar and root, plus a protected click listener,
 * loading flag and view model that subclasses fill through the abstract setters. The static
 * inflate methods inflate AppResourceIds.subscriptionChangeEmailAddress through the data binding
 * library and cast the result to this type; the shorter variant uses DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.resources3.AppResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel;

public abstract class EmailChangeBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    protected View.OnClickListener clickListener;
    public final MaterialButton cta;
    public final MaterialTextView disclaimer;
    public final MaterialTextView explanation;
    protected boolean loading;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView secondaryText;
    public final MaterialTextView text;
    public final MaterialButton toManageSubscription;
    public final MaterialTextView userEmail;
    protected SubscriptionChangeEmailAddressViewModel viewModel2;

    /**
     * Views are stored in the order they arrive, so callers must pass the two buttons, three
     * texts, the avatar, the two remaining texts and the root in exactly this order; i is the
     * count of observed local fields, handed on to ViewDataBinding.
     */
    protected EmailChangeBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, CircleImageView circleImageView, MaterialTextView materialTextView4, MaterialTextView materialTextView5, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.cta = materialButton;
        this.toManageSubscription = materialButton2;
        this.text = materialTextView;
        this.explanation = materialTextView2;
        this.disclaimer = materialTextView3;
        this.avatar = circleImageView;
        this.userEmail = materialTextView4;
        this.secondaryText = materialTextView5;
        this.rootLayout = constraintLayout;
    }

    /**
     * z is attachToParent: when true the inflated root is added to viewGroup.
     */
    public static EmailChangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailChangeBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout resolves to a binding that does not
        // extend this type.
        return (EmailChangeBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.subscriptionChangeEmailAddress, viewGroup, z, obj);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
    public View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setLoading(boolean loading);
    /**
     * Returns only what a subclass stored through setLoading, and false until then.
     */
    public boolean getLoading() { return loading; }

    public abstract void setViewModel(SubscriptionChangeEmailAddressViewModel subscriptionChangeEmailAddressViewModel);
}
