/*
 * Binds a ContentCollection view model to an event-details layout: a title, a description, a logo
 * image and a sponsors list shown through an included binding. The constructor locates every view
 * once through mapBindings, using the static include table and id map, clears their tags and marks
 * the whole layout dirty. Setters and child-change callbacks OR bits into one dirtyFlags mask
 * while holding the instance lock. executeBindings takes a snapshot of that mask and clears it,
 * recomputes the view-model values only when the model bit or the invalidate-all bit is set, and
 * always flushes both contained bindings afterwards.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.content.model.Image;
import app.content.model.ImageSize;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.binding.ViewBindingAdapters;
import image.ImageLoader;
import ui.ContentCollection;
import ui.extensions.BadgeBinder;

public class EventDetailsBinding extends PlayerControlsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts indexBindings =new ViewDataBinding.IncludedLayouts(11);
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// The root at slot 0 includes two layouts, and their bindings land in slots 4 and 5. The
		// 11 here matches the array size that the constructor passes to mapBindings.
		indexBindings.setIncludes(0, new String[]{"ott_background_header_with_gradients", "sponsors"}, new int[]{4, 5}, new int[]{
				AppResourceIds.backgroundHeaderWithGradientsLayout, AppResourceIds.sponsorsLayout});
		// Views that have no binding expression are found by resource id and stored in slots 6 to
		// 10 of the same array.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(ResourceIds.eventDetailsFirstGuideline, 6);
		viewIdMap.put(ResourceIds.eventDetailsSecondGuideline, 7);
		viewIdMap.put(ResourceIds.eventDetailsBarrier, 8);
		viewIdMap.put(ResourceIds.eventDetailsButton, 9);
		viewIdMap.put(ResourceIds.eventDetailsThirdGuideline, 10);
	}

	/**
	 * Bit 0x1 means the header child changed, 0x2 the other child changed, 0x4 a new view model
	 * and 0x8 invalidate-all. The starting value -1 is replaced by 0x8 in the constructor.
	 */
	private long dirtyFlags = -1L;

	public EventDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							   @NonNull View root) {
		this(bingingComponent, root, ViewDataBinding.mapBindings(bingingComponent, root, 11, indexBindings
				, viewIdMap));
	}

	private EventDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
								@NonNull View root, @NonNull Object[] bindings) {
		// A local field count of 2 reserves one observer slot for each included binding. Each cast
		// is guarded, so an empty slot passes null instead of throwing.
		super(bingingComponent, root, 2, bindings[4] == null ? null : (ImageGuidelineBinding) bindings[4], bindings[9] == null ? null : (
				MaterialButton) bindings[9], bindings[0] == null ? null : (ConstraintLayout) bindings[0], bindings[3] == null ? null : (MaterialTextView) bindings[3], bindings[10] == null ? null : (Guideline) bindings[10], bindings[5] == null ? null : (CategoryHeaderBinding) bindings[5], bindings[6] == null ? null : (Guideline) bindings[6], bindings[8] == null ? null : (Barrier) bindings[8], bindings[2] == null ? null : (ImageView) bindings[2], bindings[1] == null ? null : (MaterialTextView) bindings[1], bindings[7] == null ? null : (Guideline) bindings[7]);
		// Registers the included bindings as children so that their rebind requests go through
		// this binding.
		setContainedBinding(this.guidelineBinding);
		this.controlsLayout.setTag(null);
		this.titleText.setTag(null);
		setContainedBinding(this.progressBar);
		this.iconImage.setTag(null);
		this.durationText.setTag(null);
		setRootTag(root);
		// Sets the mask to 0x8 and schedules the first full pass.
		invalidateAll();
	}

	private boolean onChangeSponsorsBinding(
			ImageGuidelineBinding SponsorsBinding,
			int fieldId) {
		// Only a change reported as CharCodes.ALL dirties this binding. Any other field id returns
		// false and leaves the mask unchanged.
		if (fieldId == CharCodes.ALL) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeHeaderBinding(
			CategoryHeaderBinding HeaderBinding,
			int fieldId) {
		if (fieldId == CharCodes.ALL) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
		// Local field 0 is the CategoryHeaderBinding and 1 is the ImageGuidelineBinding. Any other
		// id is ignored.
		switch (localFieldId) {
			case 0:
				return onChangeHeaderBinding((CategoryHeaderBinding) object, fieldId);
			case 1:
				return onChangeSponsorsBinding((ImageGuidelineBinding) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The copy and reset happen under the lock, so a flag set while views are being updated
		// starts a later pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		ContentCollection viewModel = this.viewModel;

		// 0xc is 0x4 | 0x8. A change that sets only 0x1 or 0x2 gives 0 here and skips the view
		// updates below.
		long headerFlags = ((dirtyFlags) & 0xc);
		int durationTextVisibility = 0;
		int iconImageVisibility = 0;
		int descriptionTextVisibility = 0;
		String description = null;
		String title = null;
		String iconUrl = null;
		SponsorGroup group = null;
		List<Sponsor> sponsors = null;
		String sponsorsLabel = null;
		Image image = null;
		int iconHeight = 0;
		int sponsorsVisibility = 0;

		// With a null model, every local stays null or 0. The visibility helpers and getDimenRes
		// then receive null inputs.
		if (headerFlags != 0) {
			if (viewModel != null) {
				group = viewModel.getSponsors();
				title = viewModel.getTitle();
				image = viewModel.getLogoImage();
				description = viewModel.getDescription();
			}

			if (group != null) {
				sponsors = group.getPrimProgramSponsor();
				sponsorsLabel = group.getLabel();
			}

			ImageSize size = null;

			if (image != null) {
				iconUrl = image.getUrl();
				size = image.getImageSize();
			}

			// durationText shows the title, and its visibility depends only on whether the logo
			// image is null.
			durationTextVisibility = VisibilityUtils.visibleIfNull(image);

			descriptionTextVisibility = VisibilityUtils.visibleIfNotEmpty(description);

			sponsorsVisibility = VisibilityUtils.visibleIfNonEmptyList(sponsors);

			iconImageVisibility = VisibilityUtils.visibleIfNotEmpty(iconUrl);

			// size stays null when there is no image.
			iconHeight = BadgeBinder.getDimenRes(size);
		}
		if ((headerFlags) != 0) {
			// titleText receives the description text, and durationText below receives the title.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
			this.titleText.setVisibility(descriptionTextVisibility);
			this.progressBar.getRoot().setVisibility(sponsorsVisibility);
			this.progressBar.setItems(sponsors);
			this.progressBar.setTitle(sponsorsLabel);
			ViewBindingAdapters.setHeightResource(this.iconImage, iconHeight);
			this.iconImage.setVisibility(iconImageVisibility);
			ImageLoader.loadImage(this.iconImage, iconUrl, 0, null, null, null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, title);
			this.durationText.setVisibility(durationTextVisibility);
			// setContentDescription exists only from API 4, so older builds skip the accessibility
			// label.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.iconImage.setContentDescription(title);
			}
		}
		// Runs on every pass, even when the header bits were clear, so pending changes in the
		// children are flushed here.
		ViewDataBinding.executeBindingsOn(this.guidelineBinding);
		ViewDataBinding.executeBindingsOn(this.progressBar);
	}

	@Override
	public boolean setVariable(int variableId,
							   @Nullable Object variable) {
		boolean variableSet = true;
		// Only CharCodes.COLLECTION_MODEL is accepted. Any other id returns false so the caller
		// knows the variable was not set.
		if (CharCodes.COLLECTION_MODEL == variableId) {
			setViewModel((ContentCollection) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	public void setViewModel(
			@Nullable ContentCollection viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		// Notifies observers of this property first, then schedules executeBindings to apply the
		// new model.
		notifyPropertyChanged(CharCodes.COLLECTION_MODEL);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work if this mask is non-zero or if either child still has unapplied
			// changes.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.guidelineBinding.hasPendingBindings()) {
			return true;
		}
		if (this.progressBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because 0x8 alone falls inside the 0xc mask and forces a
			// full recompute.
			dirtyFlags = 0x8L;
		}
		this.guidelineBinding.invalidateAll();
		this.progressBar.invalidateAll();
		requestRebind();
	}

}
