/*
 * Exposes the root, icon and label views of a layout with no bound variables. onFieldChange
 * reports nothing, executeBindings only clears the dirty mask, and setVariable returns true for
 * every id. mapBindings fills a three-slot array: the root at 0, the icon at 1 and the label at 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class ImageTextBinding9 extends ItemBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts indexBindings = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(ResourceIds.imageTextIcon, 1);
		viewIdMap.put(ResourceIds.imageTextLabel, 2);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Non-zero from construction until the first executeBindings, so hasPendingBindings stays true
	 * until that pass runs.
	 */
	private long dirtyFlags = -1L;

	public ImageTextBinding9(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							 @NonNull View root) {
		this(bingingComponent, root, ViewDataBinding.mapBindings(bingingComponent, root, 3, indexBindings,
				viewIdMap));
	}

	private ImageTextBinding9(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							  @NonNull View root, @NonNull Object[] bindings) {
		// A local field count of 0 means no observable fields are watched, which is why
		// onFieldChange always returns false.
		super(bingingComponent, root, 0, bindings[1] == null ? null : (ImageView) bindings[1], bindings[2] == null ? null : (TextView) bindings[2]);
		this.rootLayout = bindings[0] == null ? null : (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId,
							   @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting bit 0x1 only causes a pass that clears the mask again, because no view is
			// updated in executeBindings.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

}
