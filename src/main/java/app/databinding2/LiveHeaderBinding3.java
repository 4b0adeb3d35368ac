/*
 * Binds a live header layout to a live linear UI state. It shows a channel logo when the state has
 * one and the title text otherwise, and it forwards the live channel card to an included watch-now
 * binding. The setter and invalidateAll set dirty bits under the object's lock and schedule a
 * rebind. executeBindings snapshots and clears those bits, recomputes the view values only when
 * bit 2 or bit 4 is set, and then always runs the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.binding.ViewBindingAdapters;
import app.content.model.Image;
import app.content.model.ImageSize;
import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import image.ImageLoader;
import tv.tou.android.live.views.LiveHeaderCardView;
import ui.extensions.BadgeBinder;

public class LiveHeaderBinding3 extends LiveHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Eight slots in total; slot 3 holds the watch-now include, which is placed inside the
        // root at slot 0.
        includeBindings = new ViewDataBinding.IncludedLayouts(8);
        includeBindings.setIncludes(0, new String[]{"ott_live_watch_now_cta"}, new int[]{3}, new int[]{AppResourceIds.ott_live_watch_now_cta});
        // Slots 4 to 7 are found by view id; slots 1 and 2, the logo image and the title text, are
        // not in this map and are located by their binding tags.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ResourceIds.live_header_card, 4);
        viewIdsMap.put(ResourceIds.start_barrier, 5);
        viewIdsMap.put(ResourceIds.end_barrier, 6);
        viewIdsMap.put(ResourceIds.live_header_text, 7);
    }

    public LiveHeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeBindings, viewIdsMap));
    }

    private LiveHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 1 matches the one observed child, the watch-now binding at local
        // field 0.
        super(bindingComponent, root, 1, (Barrier) objects[5], (LiveHeaderCardView) objects[4], (MaterialTextView) objects[7], (ImageView) objects[1], (MaterialTextView) objects[2], (Barrier) objects[6], (ThreeButtonBinding) objects[3]);
        this.dirtyFlags = -1L;

        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the watch-now binding, so rebind requests from the
        // child go through this one.
        this.setContainedBinding(this.watchNowBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The child is invalidated too, so the first pass rebinds it fully.
        this.watchNowBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.watchNowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeWatchNowCta((ThreeButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeWatchNowCta(ThreeButtonBinding object, int fieldId) {
        // Only a whole-object change of the include marks bit 1. Bit 1 lies outside mask 6, so the
        // resulting pass skips the view updates and only re-runs the child.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (CharCodes.viewModel == variableId) {
            // A value of another type throws ClassCastException; any other variable id is rejected
            // with false.
            this.setViewModel((LineupItemUIState.LiveLinearUIState) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LineupItemUIState.LiveLinearUIState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model, and requestRebind schedules the pass instead of
            // binding at once, so several changes collapse into one pass.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LineupItemUIState.LiveLinearUIState liveLinearViewModel = this.viewModel;
        // Mask 6 is bits 2 and 4, meaning a new view model or a full invalidate. With only bit 1
        // set, the value computation and view updates are skipped.
        long viewModelFlags = dirtyFlags & 6L;
        ImageSize logoSize = null;
        int logoVisibility;
        int logoHeight;
        String liveLinearViewModelTitle;
        ChannelCard liveLinearViewModelLiveLinear;
        String logoUrl;
        int titleVisibility;

        if (viewModelFlags != 0L) {
            Image liveLinearViewModelLogo;
            if (liveLinearViewModel != null) {
                liveLinearViewModelTitle = liveLinearViewModel.getTitle();
                liveLinearViewModelLiveLinear = liveLinearViewModel.getLiveLinear();
                liveLinearViewModelLogo = liveLinearViewModel.getLogo();
            } else {
                liveLinearViewModelTitle = null;
                liveLinearViewModelLiveLinear = null;
                liveLinearViewModelLogo = null;
            }
            // Logo and title visibility are both judged from the same logo, one by its presence
            // and the other by its absence, so the title text takes the logo's place.
            logoVisibility = VisibilityUtils.visibleIfNotNull(liveLinearViewModelLogo);
            titleVisibility = VisibilityUtils.visibleIfNull(liveLinearViewModelLogo);
            if (liveLinearViewModelLogo != null) {
                logoUrl = liveLinearViewModelLogo.getUrl();
                logoSize = liveLinearViewModelLogo.getImageSize();
            } else {
                // logoSize stays null here, and that null is what getDimenRes receives.
                logoUrl = null;
            }
            logoHeight = BadgeBinder.getDimenRes(logoSize);
        } else {
            // These defaults are never applied, because the view updates below run under the same
            // mask.
            logoVisibility = 0;
            logoUrl = null;
            liveLinearViewModelTitle = null;
            liveLinearViewModelLiveLinear = null;
            logoHeight = 0;
            titleVisibility = 0;
        }

        if (viewModelFlags != 0L) {
            ViewBindingAdapters.setHeightResource(this.logoImage, logoHeight);
            this.logoImage.setVisibility(logoVisibility);
            ImageLoader.loadImage(this.logoImage, logoUrl, 0, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, liveLinearViewModelTitle);
            this.subtitleText.setVisibility(titleVisibility);
            // The child receives the new card before its own executeBindings runs below, so it
            // binds the value from this same pass.
            this.watchNowBinding.setViewModel(liveLinearViewModelLiveLinear);
        }

        ViewDataBinding.executeBindingsOn(this.watchNowBinding);
    }
}
