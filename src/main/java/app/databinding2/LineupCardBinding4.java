/*
 * Binds a LiveLinearUIState lineup model to a lineup card: a logo image with its height, a
 * subtitle text, and a channel card that is passed to an included ThreeButtonBinding header. Bit 1
 * marks a header change, bit 2 a new model and bit 4 invalidate-all, all ORed into dirtyFlags
 * under the instance lock. executeBindings takes a snapshot of the mask and clears it, updates the
 * card views only when bit 2 or bit 4 is set, and always runs the header's bindings afterwards.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.content.model.Image;
import app.content.model.ImageSize;
import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.binding.ViewBindingAdapters;
import image.ImageLoader;
import ui.extensions.BadgeBinder;
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;

public class LineupCardBinding4 extends LineupCardBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts indexBindings = new ViewDataBinding.IncludedLayouts(8);
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// The root at slot 0 includes one layout, whose binding is stored in slot 3.
		indexBindings.setIncludes(0, new String[]{"ott_live_watch_now_cta"}, new int[]{3}, new int[]{
				AppResourceIds.OTT_LIVE_WATCH_NOW_CTA});
		// The lineup card, barrier, guideline and label are found by id and stored in slots 4 to
		// 7.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(ResourceIds.lineupCardGuideline, 4);
		viewIdMap.put(ResourceIds.lineupCard, 5);
		viewIdMap.put(ResourceIds.lineupCardBarrier, 6);
		viewIdMap.put(ResourceIds.lineupCardLabel, 7);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public LineupCardBinding4(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							  @NonNull View root) {
		this(bingingComponent, root, ViewDataBinding.mapBindings(bingingComponent, root, 8, indexBindings,
				viewIdMap));
	}

	private LineupCardBinding4(@NonNull androidx.databinding.DataBindingComponent bingingComponent,
							   @NonNull View root, @NonNull Object[] bindings) {
		// A local field count of 1 reserves observer slot 0 for the included header binding. The
		// null-guarded casts keep empty slots as null.
		super(bingingComponent, root, 1, bindings[5] == null ? null : (
				LineupCardView) bindings[5], bindings[7] == null ? null : (TextView) bindings[7], bindings[1] == null ? null : (ImageView) bindings[1], bindings[2] == null ? null : (TextView) bindings[2], bindings[6] == null ? null : (Barrier) bindings[6], bindings[4] == null ? null : (Guideline) bindings[4], bindings[3] == null ? null : (ThreeButtonBinding) bindings[3]);
		this.logoImage.setTag(null);
		this.subtitleText.setTag(null);
		this.rootLayout = bindings[0] == null ? null : (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Makes the header a child binding so that its rebind requests go through this card.
		setContainedBinding(this.header);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setLineupModel(
			@Nullable LineupItemUIState.LiveLinearUIState lineupModel) {
		this.lineupModel = lineupModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(CharCodes.LINEUP_MODEL);
		super.requestRebind();
	}

	private boolean onChangeCtaBinding(
			ThreeButtonBinding CtaBinding,
			int fieldId) {
		// Only a CharCodes.ALL change sets bit 1. Other field ids are ignored.
		if (fieldId == CharCodes.ALL) {
			synchronized (this) {
				dirtyFlags |= 1L;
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
		// Only local field 0, the header, is observed. Every other id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeCtaBinding((ThreeButtonBinding) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		LineupItemUIState.LiveLinearUIState lineupModel = this.lineupModel;

		// 6 is 2 | 4. For example, a header-only change sets the mask to 1, and 1 & 6 = 0, so the
		// card views stay untouched while the header is still executed.
		long videoFlag = (dirtyFlags & 6);
		int videoIconVisibility = 0;
		int logoImageVisibility = 0;
		String titleText = null;
		ChannelCard channelCard = null;
		String logoImageUrl = null;
		int logoImageHeight = 0;

		if (videoFlag != 0) {
			Image image = null;
			ImageSize size = null;
			if (lineupModel != null) {
				titleText = lineupModel.getTitle();
				channelCard = lineupModel.getLiveLinear();
				image = lineupModel.getLogo();
			}


			// The logo and the subtitle take their visibility from the same null check on the
			// image, through opposite helpers.
			logoImageVisibility = VisibilityUtils.visibleIfNotNull(image);
			videoIconVisibility = VisibilityUtils.visibleIfNull(image);

			if (image != null) {
				logoImageUrl = image.getUrl();
				size = image.getImageSize();
			}
			// size is null when the model or its logo is null, and getDimenRes receives that null.
			logoImageHeight = BadgeBinder.getDimenRes(size);
		}

		if ((videoFlag) != 0) {
			ViewBindingAdapters.setHeightResource(this.logoImage, logoImageHeight);

			this.logoImage.setVisibility(logoImageVisibility);
			ImageLoader.loadImage(this.logoImage, logoImageUrl, 0, null, null, null);

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleText);
			this.subtitleText.setVisibility(videoIconVisibility);

			// Passes the channel card to the header, or null when there is no model.
			this.header.setViewModel(channelCard);
		}
		// Runs on every pass, so header changes that came in on bit 1 are applied even when the
		// card itself is unchanged.
		ViewDataBinding.executeBindingsOn(this.header);
	}

	@Override
	public boolean setVariable(int variableId,
							   @Nullable Object variable) {
		boolean variableSet = true;
		// Only CharCodes.LINEUP_MODEL is accepted. Any other id returns false.
		if (CharCodes.LINEUP_MODEL == variableId) {
			setLineupModel((LineupItemUIState.LiveLinearUIState) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 4 alone, which falls inside the 6 mask, and invalidates the header too so
			// both rebuild fully.
			dirtyFlags = 4;
		}
		this.header.invalidateAll();
		requestRebind();
	}

}
