/*
 * Holds the view references of an account screen split into a plan group and an account group,
 * each with an alert, a title, a layout and a price view, plus four variables. The constructor
 * only stores the views it is given. Each variable is set through an abstract setter that a
 * concrete subclass provides, and two of the matching protected fields are read back by the
 * getters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.ui.OttMyAccountMessagesUiState;
import account.ui.SubscriptionDetails;
import app.ui.binding.AlertViewModel;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public abstract class MyAccountBinding4 extends ViewDataBinding {
  public final View rootView;

  public final AlertViewModel planAlert;

  public final TextView planTitle;

  public final ConstraintLayout planLayout;

  public final TextView planPrice;

  public final TextView planDescription;

  public final AlertViewModel accountAlert;

  public final TextView accountTitle;

  public final LinearLayout accountLayout;

  public final TextView accountPrice;

  public final TextView accountSubtitle;

  public final TextView accountFooter;

  public final TextView accountAction;

  /**
   * Protected so that a subclass can assign these and read them during its binding pass. They stay
   * null until something assigns them.
   */
  protected OttMyAccountMessagesUiState mPlanSummary;

  protected SubscriptionDetails mAccountSummary;

  protected OttMyAccountViewModel mMyAccountViewModel;

  protected AccountBillingViewModel mBillingViewModel;

  /**
   * localFieldCount is passed through unchanged and the views are stored in the order given.
   * Callers must match each argument to its parameter carefully, since several share the type
   * TextView.
   */
  protected MyAccountBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, AlertViewModel planAlert, TextView planTitle, ConstraintLayout planLayout,
      TextView planPrice, TextView planDescription, AlertViewModel accountAlert,
      TextView accountTitle, LinearLayout accountLayout, TextView accountPrice,
      TextView accountSubtitle, TextView accountFooter, TextView accountAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.planAlert = planAlert;
    this.planTitle = planTitle;
    this.planLayout = planLayout;
    this.planPrice = planPrice;
    this.planDescription = planDescription;
    this.accountAlert = accountAlert;
    this.accountTitle = accountTitle;
    this.accountLayout = accountLayout;
    this.accountPrice = accountPrice;
    this.accountSubtitle = accountSubtitle;
    this.accountFooter = accountFooter;
    this.accountAction = accountAction;
  }

  public abstract void setPlanSummary(OttMyAccountMessagesUiState planSummary);

  public abstract void setAccountSummary(SubscriptionDetails accountSummary);

  public abstract void setMyAccountViewModel(OttMyAccountViewModel myAccountViewModel);
  /**
   * Reads the protected field directly, so it returns null until something has assigned it.
   */
  public OttMyAccountViewModel getMyAccountViewModel() { return mMyAccountViewModel; }

  public abstract void setBillingViewModel(AccountBillingViewModel billingViewModel);
  public AccountBillingViewModel getBillingViewModel() { return mBillingViewModel; }
}
