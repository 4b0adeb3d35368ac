/*
 * Binds a layout holding an image button, a tab layout and a view pager to an
 * EasterEggSystemDesignViewModel, with no observed values. Its only bound behavior is the image
 * button's click listener, which is attached on the full-rebind pass and calls emitEvent on
 * whatever view model is set at click time. In mDirtyFlags, bit 1 marks a new view model and bit 2
 * a full rebind, and only bit 2 causes work in executeBindings.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import callback.ClickActionHandler;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.EasterEggSystemDesignViewModel;

public class EasterEggSystemDesignBinding extends SystemDesignFragmentBinding implements ClickActionHandler.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// The tab layout and view pager are found by id into slots 2 and 3, while the root and the
		// image button fill slots 0 and 1.
		sViewsWithIds.put(EasterEggDestinations.tabLayout, 2);
		sViewsWithIds.put(EasterEggDestinations.viewPager, 3);
	}

	private final LinearLayout rootLayout;
	private final View.OnClickListener clickListener;
	private long mDirtyFlags = -1L;

	public EasterEggSystemDesignBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private EasterEggSystemDesignBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Zero local fields means nothing is registered through updateRegistration, which is why
		// onFieldChange always returns false.
		super(bindingComponent, view, 0,
				(ImageButton) bindings[1],
				(TabLayout) bindings[2],
				(ViewPager2) bindings[3]);
		imageButton.setTag((Object) null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag((Object) null);
		setRootTag(view);
		clickListener = new ClickActionHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Only the full-rebind bit attaches the listener. A pass triggered by setViewModel alone
		// (flags 1) does nothing, since the click reads the view model when it happens.
		if ((dirtyFlags & 2L) != 0L) {
			imageButton.setOnClickListener(clickListener);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		if (BR.viewModel == variableId) {
			setViewModel((EasterEggSystemDesignViewModel) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setViewModel(EasterEggSystemDesignViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		// sourceId is not checked because only one listener, with id 1, exists. The view model is
		// read once, so a change made elsewhere cannot make it null between the check and the
		// call.
		EasterEggSystemDesignViewModel viewModel = this.mViewModel;
		if (viewModel != null) {
			viewModel.emitEvent();
		}
	}
}
