/*
 * Abstract data-binding base for AppResourceIds.subscriptionTvLayout. It keeps public final
 * references to the layout's images, texts, button, guideline, divider and content layout, plus
 * protected fields for a subscription view model and an expanded flag. A generated subclass
 * implements setSubscriptionViewModel, and the getter returns the stored field. The static inflate
 * methods build the binding through ViewDataBinding.inflateInternal, using the default
 * DataBindingComponent when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class SubscriptionTvBinding4 extends ViewDataBinding {

	public final ImageView iconImage;

	public final View divider;

	public final ImageView arrowImage;

	public final Guideline guideline;

	public final MaterialButton actionButton;

	public final MaterialTextView titleText;

	public final MaterialTextView subtitleText;

	public final MaterialTextView bodyText;

	public final ConstraintLayout contentLayout;

	public final MaterialTextView priceText;

	public final MaterialTextView periodText;

	public final MaterialTextView footerText;

	public final MaterialTextView legalText;

	public final MaterialTextView helpText;

	/**
	 * A boxed Boolean that is null by default. This class declares no setter or getter for it, so
	 * only subclasses or classes in this package reach it.
	 */
	protected Boolean expandedFlag;

	protected SubscriptionViewModelTv subscriptionViewModel;

	/**
	 * Seven parameters share the MaterialTextView type, so callers must keep the declared order. A
	 * swap compiles but stores the wrong view.
	 */
	protected SubscriptionTvBinding4(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView iconImage, View divider, ImageView arrowImage, Guideline guideline,
			MaterialButton actionButton, MaterialTextView titleText,
			MaterialTextView subtitleText, MaterialTextView bodyText,
			ConstraintLayout contentLayout, MaterialTextView priceText,
			MaterialTextView periodText, MaterialTextView footerText,
			MaterialTextView legalText, MaterialTextView helpText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.divider = divider;
		this.arrowImage = arrowImage;
		this.guideline = guideline;
		this.actionButton = actionButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.bodyText = bodyText;
		this.contentLayout = contentLayout;
		this.priceText = priceText;
		this.periodText = periodText;
		this.footerText = footerText;
		this.legalText = legalText;
		this.helpText = helpText;
	}

	public abstract void setSubscriptionViewModel(SubscriptionViewModelTv subscriptionViewModel);
	public SubscriptionViewModelTv getSubscriptionViewModel() { return subscriptionViewModel; }

	public static SubscriptionTvBinding4 inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Falls back to DataBindingUtil.getDefaultComponent() when no component is supplied.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives a DataBindingComponent instance as type Object.
	 */
	@Deprecated
	public static SubscriptionTvBinding4 inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object component) {
		// The component arrives as Object and is passed on unchanged. The inflated layout is
		// attached to root only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, AppResourceIds.subscriptionTvLayout, root,
				attachToRoot, component);
	}
}
