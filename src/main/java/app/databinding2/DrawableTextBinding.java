/*
 * Binds a layout holding an ImageView and a MaterialTextView to an icon drawable and a label
 * string. setIcon and setLabel store the value in the ImageTextBinding2 fields, set a dirty bit,
 * notify observers and request a rebind. executeBindings later takes those bits and pushes only
 * the changed values into the views. Bit 0x2 tracks the label, 0x4 the icon, and 0x8 a full
 * invalidation that refreshes both.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.CharCodes;

public class DrawableTextBinding extends ImageTextBinding2 {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;

	private final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8. Every
	 * read and write below locks on this.
	 */
	private long dirtyFlags = -1L;

	public DrawableTextBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings collects three views: index 0 is the root layout, 1 the image and 2 the
		// text, and the private constructor casts them in that order.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
				includes, viewsWithIds));
	}

	private DrawableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (MaterialTextView) bindings[2]
		);
		this.imageView.setTag(null);
		this.textView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks everything dirty so that the first executeBindings fills both views even if no
		// setter is ever called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// An unknown id returns false and leaves the binding unchanged. A value of the wrong type
		// throws ClassCastException at the cast.
		if (CharCodes.CHAR_128 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (CharCodes.CHAR_167 == variableId) {
			setLabel((String) variable);
		}
		else if (CharCodes.CHAR_149 == variableId) {
			setIcon((android.graphics.drawable.Drawable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setClickListener( @Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
	}

	@Override
	public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
		this.icon = Icon;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(CharCodes.CHAR_149);
		super.requestRebind();
	}

	@Override
	public void setLabel(@Nullable String Label) {
		this.label = Label;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(CharCodes.CHAR_167);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String labelViewModel = label;
		android.graphics.drawable.Drawable iconViewModel = icon;
		// Worked example: after setLabel alone, dirtyFlags is 0x2. Then 0x2 & 0xc is 0, so the
		// image is skipped, while 0x2 & 0xa is 2, so the text is set. After invalidateAll, 0x8
		// passes both masks.
		long dirtyFlagsAndContext0xaL = dirtyFlags & 0xaL;

		if ((dirtyFlags & 0xcL) != 0) {

			ImageViewBindingAdapter.setImageDrawable(
					imageView, iconViewModel);
		}
		if (dirtyFlagsAndContext0xaL != 0) {

			TextViewBindingAdapter.setText(this.textView, labelViewModel);
		}
	}
}
