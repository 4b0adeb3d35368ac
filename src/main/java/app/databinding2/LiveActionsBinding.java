/*
 * Connects four click targets of a layout to callbacks on an AccessibilitySettingsModel. The
 * constructor creates one ClickHandler per view, each given this binding and a numeric id.
 * _internalCallbackOnClick switches on that id, reads the model current at click time, and invokes
 * one of its two Function0 callbacks. Listeners are attached only in an invalidate-all pass, bit
 * 0x2. Setting the model sets bit 0x1, which executeBindings does not read, because the callbacks
 * are looked up anew on each click.
 */
package app.databinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.shared.views.widgets.UnderlineTextView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import settings.model.AccessibilitySettingsModel;
import callback.ClickHandler;

public class LiveActionsBinding extends LineupCardBinding3 implements ClickHandler.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts indexBindings = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// The two labels and the plain view are found by id and stored in slots 5 to 7. Slots 0 to
		// 4 hold views that carry binding tags.
		viewIdMap.put(ResourceIds.liveActionsFirstLabel, 5);
		viewIdMap.put(ResourceIds.liveActionsSecondLabel, 6);
		viewIdMap.put(ResourceIds.liveActionsView, 7);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final View.OnClickListener playClickListener;
	@NonNull
	private final View.OnClickListener infoClickListener;
	@NonNull
	private final View.OnClickListener rewindClickListener;
	@NonNull
	private final View.OnClickListener forwardClickListener;

	private long dirtyFlags = -1L;

	public LiveActionsBinding(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							  @NonNull View root) {
		this(bingingComponent, root, ViewDataBinding.mapBindings(bingingComponent, root, 8, indexBindings,
				viewIdMap));
	}

	private LiveActionsBinding(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							   @NonNull View root, @NonNull Object[] bindings) {
		// A local field count of 0 means nothing is observed, so onFieldChange always returns
		// false.
		super(bingingComponent, root, 0, bindings[4] == null ? null : (ImageView) bindings[4], bindings[3] == null ? null : (UnderlineTextView) bindings[3], bindings[2] == null ? null : (ImageView) bindings[2], bindings[1] == null ? null : (UnderlineTextView) bindings[1], bindings[6] == null ? null : (TextView) bindings[6], bindings[5] == null ? null : (TextView) bindings[5], bindings[7] == null ? null : (View) bindings[7]);
		this.rootLayout = bindings[0] == null ? null : (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.logoImage.setTag(null);
		this.titleText.setTag(null);
		this.iconImage.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);

		// Ids 1 and 2, used for rewind and forward, call getAccessibilityCta. Ids 3 and 4, used
		// for play and info, call getAccessibilityCommentsCta.
		playClickListener = new ClickHandler(this, 3);
		infoClickListener = new ClickHandler(this, 4);
		rewindClickListener = new ClickHandler(this, 1);
		forwardClickListener = new ClickHandler(this, 2);
		invalidateAll();
	}

	@Override
	public void setViewModel(
			@Nullable AccessibilitySettingsModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 0x1 still makes hasPendingBindings true until the next pass clears it.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(CharCodes.ACCESSIBILITY_MODEL);
		super.requestRebind();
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
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only an invalidate-all pass sets the listeners. Each listener is created once in the
		// constructor and reused on later passes.
		if ((dirtyFlags & 0x2L) != 0) {
			this.logoImage.setOnClickListener(this.infoClickListener);
			this.iconImage.setOnClickListener(this.forwardClickListener);
			this.titleText.setOnClickListener(this.playClickListener);
			this.subtitleText.setOnClickListener(this.rewindClickListener);
		}
	}

	@Override
	public boolean setVariable(int variableId,
							   @Nullable Object variable) {
		boolean variableSet = true;
		if (CharCodes.ACCESSIBILITY_MODEL == variableId) {
			setViewModel((AccessibilitySettingsModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void _internalCallbackOnClick(int intId,
									 View view) {
		// Id 0 and any unknown id fall through without doing anything.
		switch (intId) {
			case 0:
				break;
			case 1:
			{
				AccessibilitySettingsModel viewModel = this.mViewModel;
				Function0<Unit> changeLanguage = null;
				// A null model or a null callback makes the click a no-op. The returned Unit is
				// discarded.
				if (viewModel != null) {
					changeLanguage = viewModel.getAccessibilityCta();
					if (changeLanguage != null) {
						Unit result = changeLanguage.invoke();
					}
				}
				break;
			}
			case 2:
			{
				AccessibilitySettingsModel viewModel = this.mViewModel;
				Function0<Unit> changeLanguage = null;
				if (viewModel != null) {
					changeLanguage = viewModel.getAccessibilityCta();
					if (changeLanguage != null) {
						Unit result = changeLanguage.invoke();
					}
				}
				break;
			}
			case 3:
			{
				AccessibilitySettingsModel viewModel = this.mViewModel;
				Function0<Unit> changeCommentsLanguage = null;
				if (viewModel != null) {
					changeCommentsLanguage = viewModel.getAccessibilityCommentsCta();
					if (changeCommentsLanguage != null) {
						Unit result = changeCommentsLanguage.invoke();
					}
				}
				break;
			}
			case 4:
			{
				AccessibilitySettingsModel viewModel = this.mViewModel;
				Function0<Unit> changeCommentsLanguage = null;
				if (viewModel != null) {
					changeCommentsLanguage = viewModel.getAccessibilityCommentsCta();
					if (changeCommentsLanguage != null) {
						Unit result = changeCommentsLanguage.invoke();
					}
				}
				break;
			}
			default:
				break;
		}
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
			// Assigns 0x2, the only bit executeBindings acts on, and then schedules a pass.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

}
