/*
 * Abstract data-binding base for an account billing layout: it keeps final references to ten views
 * (one underline button, two other buttons and seven text views), handed in by a subclass
 * constructor, plus three protected model slots. The three setters are abstract, so each concrete
 * binding decides how storing a new model leads to rebinding. The getters only return the
 * protected fields, which default to null.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ott.android.component.shared.ui.button.UnderlineButton;

import account.ui.SubscriptionDetails;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public abstract class AccountBillingBinding extends ViewDataBinding {

    @NonNull
    public final UnderlineButton underlineButton;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final Button button;
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;

    /**
     * Typed as SubscriptionDetails; getViewModel returns it as is, and it stays null until a
     * subclass stores a value.
     */
    protected SubscriptionDetails viewModel;
    protected OttMyAccountViewModel myAccountViewModel;
    protected AccountBillingViewModel billingViewModel;

    /**
     * i goes to ViewDataBinding as its count of locally observed fields; the view arguments are
     * stored in the order they arrive.
     */
    protected AccountBillingBinding(Object obj, View view, int i, UnderlineButton underlineButton, TextView label1, TextView label2, TextView label3, TextView label4, Button button, MaterialButton materialButton, TextView label5, TextView label6, TextView label7) {
        super(obj, view, i);
        this.underlineButton = underlineButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.button = button;
        this.materialButton = materialButton;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    public abstract void setBillingViewModel(@Nullable AccountBillingViewModel accountBillingViewModel);
    public AccountBillingViewModel getBillingViewModel() { return billingViewModel; }

    public abstract void setViewModel(@Nullable SubscriptionDetails subscriptionDetails);
    public SubscriptionDetails getViewModel() { return viewModel; }

    public abstract void setMyAccountViewModel(@Nullable OttMyAccountViewModel ottMyAccountViewModel);
    public OttMyAccountViewModel getMyAccountViewModel() { return myAccountViewModel; }
}
