/*
 * Binds a live-linear lineup state to a lineup card. Each pass reads the title, channel card and
 * logo from the model, then sizes, shows and loads the logo image, sets the subtitle text and its
 * visibility, and hands the channel card to the included header binding. Setters and change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings skips the view work
 * unless bit 2 or 4 is set, and it always lets the header rebind.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;
import ui.extensions.BadgeBinder;

public class LiveWatchNowBinding extends LineupCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven bound views. The root at index 0 includes the ott_live_watch_now_cta
        // layout as binding index 3, and indices 4 to 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"ott_live_watch_now_cta"}, new int[] {3}, new int[] {AppResourceIds.OTT_LIVE_WATCH_NOW_CTA});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.LINEUP_BARRIER, 4);
        sViewsWithIds.put(ResourceIds.LINEUP_CARD, 5);
        sViewsWithIds.put(ResourceIds.LINEUP_LABEL, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the header binding changed, bit 2 a new lineupModel and bit 4 a full
     * invalidation. The initial -1 is replaced with 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LiveWatchNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change to all of the header's properties counts. Bit 1 is not in mask 6 below, so it
     * only causes a pass that reaches executeBindingsOn(header).
     */
    private boolean onChangeCtaViewModel(app.databinding2.ThreeButtonBinding viewModel, int bindingId) {
        if (bindingId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then marks a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.LineupItemUIState.LiveLinearUIState lineupModel = this.lineupModel;
        java.lang.String lineupModelLiveLinearTitle = null;
        app.feed.ChannelCard lineupModelLiveLinear = null;
        app.content.model.Image lineupModelLogo = null;
        java.lang.String logoImageLoader = null;
        int lineupModelLogoVisibility = 0;
        int lineupModelLogoVisibilityToVisibilityUtilsInvisibleIfNull = 0;
        int logoImageLoaderImageSizeBadgeBinderHeightFor = 0;
        app.content.model.ImageSize logoImageLoaderImageSize = null;

        if ((dirtyFlags & 6) != 0) {



                // A null lineupModel leaves the title, channel card and logo null, and these nulls
                // still reach the views: the subtitle text, the header's model and the
                // visibilities are all computed from them.
                if (lineupModel != null) {
                    // read lineupModel.title
                    lineupModelLiveLinearTitle = lineupModel.getTitle();
                    // read lineupModel.liveLinear
                    lineupModelLiveLinear = lineupModel.getLiveLinear();
                    // read lineupModel.logo
                    lineupModelLogo = lineupModel.getLogo();
                }


                // read VisibilityUtils.visibleIfNotNull(lineupModelLogo)
                lineupModelLogoVisibility = VisibilityUtils.visibleIfNotNull(lineupModelLogo);
                // read VisibilityUtils.visibleIfNull(lineupModelLogo)
                lineupModelLogoVisibilityToVisibilityUtilsInvisibleIfNull = VisibilityUtils.visibleIfNull(lineupModelLogo);


                // Without a logo, the url and image size stay null, and BadgeBinder.getDimenRes is
                // still called with that null size.
                if (lineupModelLogo != null) {
                    // read lineupModelLogo.url
                    logoImageLoader = lineupModelLogo.getUrl();
                    // read lineupModelLogo.imageSize
                    logoImageLoaderImageSize = lineupModelLogo.getImageSize();
                }

            // read BadgeBinder.getDimenRes(logoImageLoaderImageSize)
            logoImageLoaderImageSizeBadgeBinderHeightFor = BadgeBinder.getDimenRes(logoImageLoaderImageSize);
        }
        if ((dirtyFlags & 6) != 0) {

                app.binding.ViewBindingAdapters.setHeightResource(this.logoImage, logoImageLoaderImageSizeBadgeBinderHeightFor);
                // The logo and subtitle visibilities both come from the same logo reference, one
                // through visibleIfNotNull and one through visibleIfNull.
                this.logoImage.setVisibility(lineupModelLogoVisibility);
                image.ImageLoader.loadImage(this.logoImage, logoImageLoader, 0, null, null, null);
                TextViewBindingAdapter.setText(this.subtitleText, lineupModelLiveLinearTitle);
                this.subtitleText.setVisibility(lineupModelLogoVisibilityToVisibilityUtilsInvisibleIfNull);
                this.header.setViewModel(lineupModelLiveLinear);
            // setContentDescription needs API level 4, so the title is used as the logo's
            // description only from that level on.
            if(getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(lineupModelLiveLinearTitle);
            }
        }
        // Runs on every pass, even with no bits set here, so that changes pending inside the
        // header binding are applied too.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.lineupModel == variableId) {
                setLineupModel((app.feed.LineupItemUIState.LiveLinearUIState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLineupModel(@Nullable app.feed.LineupItemUIState.LiveLinearUIState LineupModel) {
        this.lineupModel = LineupModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.lineupModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone covers every view update. The
                // header is invalidated separately.
                mDirtyFlags = 4;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCtaViewModel((app.databinding2.ThreeButtonBinding) object, fieldId);
        }
        return false;
    }

    private LiveWatchNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the included header, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (LineupCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , null
            , (app.databinding2.ThreeButtonBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header is attached as a child binding before invalidateAll requests the first pass.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

}
