/*
 * Binds one MaterialTextView to a Message view model, showing its message text and setting the
 * view's visibility from that text. setViewModel stores the model in the TitleBinding field, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings does its work when
 * either bit is set, which the 0x3 mask checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.content.model.Message;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;

public class LabelBinding extends TitleBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public LabelBinding(DataBindingComponent bindingComponent, View root) {
		// Two views are mapped: index 0 is the root layout and index 1 is the title text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
				includes, viewsWithIds));
	}

	private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MaterialTextView) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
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
		// Only the variable id in CharCodes.CHAR_93 is accepted. Any other id returns false and
		// changes nothing.
		if (CharCodes.CHAR_93 == variableId) {
			setViewModel((Message) variable);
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

	@Override
	public void setViewModel(@Nullable Message ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(CharCodes.CHAR_93);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModelMessage = null;
		app.content.model.Message viewModel = this.viewModel;
		int viewModelVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {

			// With a null model the message stays null, so the text is set to null and the
			// visibility comes from visibleIfNotNull(null).
			if (viewModel != null) {
				// read viewModel.getMessage()
				viewModelMessage = viewModel.getMessage();
			}


			viewModelVisibility = VisibilityUtils.visibleIfNotNull(
					viewModelMessage);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Text and visibility are written together, so both always reflect the same message
			// value.
			TextViewBindingAdapter.setText(this.titleText, viewModelMessage);
			this.titleText.setVisibility(viewModelVisibility);
		}
	}
}
