package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

/**
 * Base for the image-and-label layout. It has only two views and no variables, so no setter is
 * declared.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final TextView labelText;

	protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
								ImageView iconImage, TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.labelText = labelText;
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
	public static ImageLabelBinding inflateInternal(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while imageLabelLayout produces an ImageLabelBinding subclass; any
		// other layout id would throw ClassCastException.
		return (ImageLabelBinding) ViewDataBinding.inflateInternal(inflater,
				AppResourceIds.imageLabelLayout, root, attachToRoot, component);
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
	public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
											@Nullable ViewGroup component, boolean attachToRoot) {
		// Passes the default binding component set through DataBindingUtil.
		return inflateInternal(inflater, component, attachToRoot,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

}
