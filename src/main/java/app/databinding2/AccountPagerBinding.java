/*
 * Declares the binding for the account pager layout. It holds six non-null view references and two
 * @Bindable view-model slots, which concrete subclasses fill through the abstract setters. Callers
 * get an instance from inflate, which inflates AppResourceIds.accountPager and casts the resulting
 * binding. The three-argument overload only adds the process-wide default binding component. The
 * getters return the @Bindable fields, so each returns null until its field has been assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.authentication.viewmodels.OttAccountViewModel;

public abstract class AccountPagerBinding extends ViewDataBinding {
    protected tv.tou.android.authentication.viewmodels.OttAccountViewModel mAccountViewModel;
    protected tv.tou.android.authentication.viewmodels.AccountBillingViewModel mBillingViewModel;
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View footerDivider;

  @Bindable
  protected AccountBillingViewModel billingViewModel;

  @Bindable
  protected OttAccountViewModel accountViewModel;

  /**
   * Receives views a subclass has already resolved and stores each one once in a final field.
   * _localFieldCount is the number of observable slots the base binding allocates.
   */
  protected AccountPagerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ViewPager2 pager, @NonNull View divider,
      @NonNull FrameLayout frameLayout, @NonNull TextView messageText,
      @NonNull Button actionButton, @NonNull View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.footerDivider = footerDivider;
  }

  public abstract void setBillingViewModel(@Nullable AccountBillingViewModel billingViewModel);
  public AccountBillingViewModel getBillingViewModel() { return billingViewModel; }

  public abstract void setAccountViewModel(@Nullable OttAccountViewModel accountViewModel);
  public OttAccountViewModel getAccountViewModel() { return accountViewModel; }

  @NonNull
  public static AccountPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the binding uses whatever component
    // was registered app-wide, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast holds
    // only if that binding extends this class. With attachToRoot true, the inflated tree is added
    // to root.
    return (AccountPagerBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.accountPager, root, attachToRoot, component);
  }
}
