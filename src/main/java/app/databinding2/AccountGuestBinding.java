/*
 * Data binding base for the guest account layout: it holds a final reference to each view in that
 * layout, exposes the guest flag and the view model through getters paired with abstract setters,
 * and offers static inflate methods that build it from the account_guest_tv layout resource. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument overload. That overload casts the result of ViewDataBinding.inflateInternal.
 * Nothing in this class assigns mGuest or viewModel, so the getters return null until a subclass's
 * setter stores a value.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.AccountGuestViewModelTv;

public abstract class AccountGuestBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final MaterialTextView caption1Text;

  public final MaterialTextView caption2Text;

  public final LinearLayout extraLayout;

  public final MaterialTextView extraText;

  public final ImageView extraIcon;

  public final LinearLayout footerLayout;

  public final ImageView footerIcon;

  public final MaterialTextView footerText;

  public final Guideline guideline;

  public final View headerView;

  public final ImageView logoImage;

  public final LinearLayout actionsLayout;

  public final MaterialButton primaryButton;

  public final MaterialTextView primaryText;

  public final ConstraintLayout rootLayout;

  public final MaterialButton secondaryButton;

  public final Barrier titleBarrier;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  /**
   * Read by getGuest; this class never writes it, so it remains null until a subclass's setGuest
   * stores a value.
   */
  protected Boolean mGuest;

    protected AccountGuestViewModelTv viewModel;

  /**
   * The base class receives the binding component, the root view and the count of observed local
   * fields. Each view reference is then copied into its final field. The view arguments arrive in
   * layout order, not in field declaration order.
   */
  protected AccountGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View headerView, MaterialTextView titleText, Barrier titleBarrier,
      MaterialTextView subtitleText, LinearLayout actionsLayout, ImageView logoImage,
      MaterialTextView primaryText, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialTextView caption1Text, MaterialTextView caption2Text, LinearLayout footerLayout,
      ImageView footerIcon, MaterialTextView footerText, LinearLayout extraLayout, ImageView extraIcon,
      MaterialTextView extraText, Guideline guideline, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.titleText = titleText;
    this.titleBarrier = titleBarrier;
    this.subtitleText = subtitleText;
    this.actionsLayout = actionsLayout;
    this.logoImage = logoImage;
    this.primaryText = primaryText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.caption1Text = caption1Text;
    this.caption2Text = caption2Text;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.extraLayout = extraLayout;
    this.extraIcon = extraIcon;
    this.extraText = extraText;
    this.guideline = guideline;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract, so storing the flag and scheduling any rebind are left to the subclass.
   */
  public abstract void setGuest(Boolean guest);
  public Boolean getGuest() { return mGuest; }

  public abstract void setViewModel(AccountGuestViewModelTv viewModel);
  public AccountGuestViewModelTv getViewModel() { return viewModel; }

  /**
   * Uses DataBindingUtil's default component. Callers that need a specific component must call the
   * deprecated overload.
   */
  public static AccountGuestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountGuestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast assumes that inflating account_guest_tv yields an instance of this binding type.
    // Any other binding class for that layout would fail here with a ClassCastException.
    return (AccountGuestBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.account_guest_tv, root, attachToRoot, _bindingComponent);
  }
}
