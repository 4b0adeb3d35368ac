package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;

import tv.tou.android.authentication.viewmodels.AccountBillingViewModel;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

import account.ui.OttMyAccountMessagesUiState;
import account.ui.OttMyAccountProfileUiState;
import account.ui.SubscriptionDetails;
import app.resources3.AppResourceIds;
import app.ui.binding.AlertViewModel;

/**
 * Base for the account screen's binding. It holds the views and included bindings, and declares
 * one setter per layout variable for the subclass to implement.
 */
public abstract class MyAccountBinding5 extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout accountDetailsLayout;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final View dividerBottom;
	/**
	 * This include and the two after it are nullable, so callers must check for null before use.
	 * The other view fields are annotated non-null.
	 */
	@Nullable
	public final AlertViewModel headerBinding;
	@Nullable
	public final MyAccountBinding includedState;
	@Nullable
	public final AlertViewModel footerBinding;
	@NonNull
	public final View communicationSeparator;
	/**
	 * Included bindings: the toolbar binding and listView expose their views through their own
	 * fields.
	 */
	@NonNull
	public final MyAccountBinding4 toolbarBinding;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final PlanCardBinding listView;
	/**
	 * Every variable below is written only by the subclass setters and read during its binding
	 * pass. Each may be null.
	 */
	protected AccountBillingViewModel accountBillingViewModel;
	/**
	 * Holds the OttMyAccountMessagesUiState passed to setBillingDetailsViewModel.
	 */
	protected OttMyAccountMessagesUiState billingDetailsViewModel;
	protected NewsletterViewModel newsletterViewModel;
	/**
	 * The four listeners are stored as given. The subclass decides which views receive them.
	 */
	protected View.OnClickListener accountClickListener;
	protected View.OnClickListener billingClickListener;
	protected View.OnClickListener newsletterClickListener;
	protected View.OnClickListener logoutClickListener;
	/**
	 * Holds the OttMyAccountProfileUiState passed to setDeviceViewModel.
	 */
	protected OttMyAccountProfileUiState deviceViewModel;
	/**
	 * Holds the SubscriptionDetails passed to setProfileViewModel.
	 */
	protected SubscriptionDetails profileViewModel;
	protected OttMyAccountViewModel myAccountViewModel;

	protected MyAccountBinding5(Object _bindingComponent, View _root, int _localFieldCount,
								ConstraintLayout rootLayout, View dividerTop, View dividerBottom,
								AlertViewModel headerBinding, MyAccountBinding includedState,
								AlertViewModel footerBinding, View spacerView,
								MyAccountBinding4 toolbarBinding,
								SwipeRefreshLayout refreshLayout, PlanCardBinding listView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountDetailsLayout = rootLayout;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.headerBinding = headerBinding;
		this.includedState = includedState;
		this.footerBinding = footerBinding;
		this.communicationSeparator = spacerView;
		this.toolbarBinding = toolbarBinding;
		this.refreshLayout = refreshLayout;
		this.listView = listView;
	}

	/**
	 * Inflates the layout with the given binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the layout.
	 * @param root         The optional parent of the inflated layout.
	 * @param attachToRoot Whether to attach the inflated layout to the parent.
	 * @param component    The binding component, may be null.
	 *
	 * @return The generated binding.
	 */
	@NonNull
	@Deprecated
	public static MyAccountBinding5 inflateInternal(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while myAccountLayout produces a MyAccountBinding5 subclass; any
		// other layout id would throw ClassCastException.
		return (MyAccountBinding5) ViewDataBinding.inflateInternal(inflater,
				AppResourceIds.myAccountLayout, root, attachToRoot, component);
	}

	/**
	 * Inflates the layout with the default binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the layout.
	 * @param component    The optional parent of the inflated layout.
	 * @param attachToRoot Whether to attach the inflated layout to the parent.
	 *
	 * @return The generated binding.
	 */
	@NonNull
	public static MyAccountBinding5 inflate(@NonNull LayoutInflater inflater,
											@Nullable ViewGroup component, boolean attachToRoot) {
		// Passes the default binding component set through DataBindingUtil.
		return inflateInternal(inflater, component, attachToRoot,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Sets the account billing view model.
	 *
	 * @param accountBillingViewModel Billing view model.
	 */
	public abstract void setAccountBillingViewModel(@Nullable AccountBillingViewModel accountBillingViewModel);
	public AccountBillingViewModel getAccountBillingViewModel() { return accountBillingViewModel; }

	/**
	 * Sets the billing details state.
	 *
	 * @param billingDetailsViewModel Billing details state.
	 */
	public abstract void setBillingDetailsViewModel(@Nullable OttMyAccountMessagesUiState billingDetailsViewModel);
	public OttMyAccountMessagesUiState getBillingDetailsViewModel() { return billingDetailsViewModel; }

	/**
	 * Sets the newsletter view model.
	 *
	 * @param newsletterViewModel Newsletter view model.
	 */
	public abstract void setNewsletterViewModel(@Nullable NewsletterViewModel newsletterViewModel);
	public NewsletterViewModel getNewsletterViewModel() { return newsletterViewModel; }

	/**
	 * Sets the account click listener.
	 *
	 * @param accountClickListener Account click listener.
	 */
	public abstract void setAccountClickListener(@Nullable View.OnClickListener accountClickListener);

	/**
	 * Sets the billing click listener.
	 *
	 * @param billingClickListener Billing click listener.
	 */
	public abstract void setBillingClickListener(@Nullable View.OnClickListener billingClickListener);

	/**
	 * Sets the newsletter click listener.
	 *
	 * @param newsletterClickListener Newsletter click listener.
	 */
	public abstract void setNewsletterClickListener(@Nullable View.OnClickListener newsletterClickListener);

	/**
	 * Sets the logout click listener.
	 *
	 * @param logoutClickListener Logout click listener.
	 */
	public abstract void setLogoutClickListener(@Nullable View.OnClickListener logoutClickListener);

	/**
	 * Sets the device state.
	 *
	 * @param deviceViewModel Device state.
	 */
	public abstract void setDeviceViewModel(@Nullable OttMyAccountProfileUiState deviceViewModel);
	public OttMyAccountProfileUiState getDeviceViewModel() { return deviceViewModel; }

	/**
	 * Sets the profile state.
	 *
	 * @param profileViewModel Profile state.
	 */
	public abstract void setProfileViewModel(@Nullable SubscriptionDetails profileViewModel);
	public SubscriptionDetails getProfileViewModel() { return profileViewModel; }

	/**
	 * Sets the my account view model.
	 *
	 * @param myAccountViewModel My account view model.
	 */
	public abstract void setMyAccountViewModel(@Nullable OttMyAccountViewModel myAccountViewModel);
	public OttMyAccountViewModel getMyAccountViewModel() { return myAccountViewModel; }

}
