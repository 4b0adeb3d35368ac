package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.authentication.viewmodels.SignInViewModelTv;
import tv.tou.android.widget.GlowTextInputEditText;

/**
 * Base for the sign-in layout's binding. It holds the views and the included state binding, and
 * leaves setting the view model to the subclass.
 */
public abstract class SignInTvBinding extends ViewDataBinding {
	/**
	 * The view fields are final and assigned once by the constructor.
	 */
	@NonNull
	public final MaterialButton signInButton;
	@NonNull
	public final TextInputLayout emailLayout;
	@NonNull
	public final GlowTextInputEditText emailInput;
	@NonNull
	public final MaterialTextView titleText;
	@NonNull
	public final TextInputLayout passwordLayout;
	@NonNull
	public final GlowTextInputEditText passwordInput;
	@NonNull
	public final MaterialTextView footerText;
	@NonNull
	public final ButtonImageTextBinding includedState;
	/**
	 * Written only through the subclass's setViewModel; it may be null.
	 */
	protected SignInViewModelTv viewModel;

	protected SignInTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
							  MaterialButton signInButton, TextInputLayout emailLayout,
							  GlowTextInputEditText emailInput, MaterialTextView titleText,
							  TextInputLayout passwordLayout, GlowTextInputEditText passwordInput,
							  MaterialTextView footerText, ButtonImageTextBinding includedState) {
		super(_bindingComponent, _root, _localFieldCount);
		this.signInButton = signInButton;
		this.emailLayout = emailLayout;
		this.emailInput = emailInput;
		this.titleText = titleText;
		this.passwordLayout = passwordLayout;
		this.passwordInput = passwordInput;
		this.footerText = footerText;
		this.includedState = includedState;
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
	public static SignInTvBinding inflateInternal(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while signInTvLayout produces a SignInTvBinding subclass; any other
		// layout id would throw ClassCastException.
		return (SignInTvBinding) ViewDataBinding.inflateInternal(inflater,
				AppResourceIds.signInTvLayout, root, attachToRoot, component);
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
	public static SignInTvBinding inflate(@NonNull LayoutInflater inflater,
										  @Nullable ViewGroup component, boolean attachToRoot) {
		// Passes the default binding component set through DataBindingUtil.
		return inflateInternal(inflater, component, attachToRoot,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Sets the view model of the binding.
	 *
	 * @param viewModel View state model.
	 */
	public abstract void setViewModel(@Nullable SignInViewModelTv viewModel);
	public SignInViewModelTv getViewModel() { return viewModel; }

}
