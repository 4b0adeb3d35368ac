/*
 * Binds a live-TV header to two UI-state objects: headerActions (current channel card and live
 * info) and headerCallbacks (network logo, region name and selector action), plus an included
 * call-to-action layout held in channelGuide. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes the bits, recomputes only the groups whose masks match,
 * writes texts, visibilities and the logo, and finally runs the included binding. The only click
 * listener is a ClickHandler that calls back into _internalCallbackOnClick, and pending state and
 * invalidation are shared with the included binding.
 */
package app.databinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.content.model.Image;
import app.content.model.ImageSize;
import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.feed.LiveInfoUIState;
import app.binding.ViewBindingAdapters;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.show.bindings.ViewBindingsKt;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import image.ImageLoader;
import tv.tou.android.live.viewmodels.OttLiveViewModel;
import tv.tou.android.live.views.LiveHeaderCardView;
import ui.extensions.BadgeBinder;

public class OttLiveBinding extends LiveHeaderBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    // 1 = included CTA, 2 = headerActions, 4 = headerCallbacks, 16 = full rebind
    private long mDirtyFlags;

    static {
        // The includes table is sized to the 16 mapped slots; setIncludes states that the view in
        // slot 8 contains the ott_live_watch_now_cta layout, whose binding the library stores in
        // slot 12.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(8, new String[]{"ott_live_watch_now_cta"}, new int[]{12}, new int[]{AppResourceIds.ottLiveWatchNowCta});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.liveHeaderLabel, 13);
        sparseIntArray.put(ResourceIds.liveHeaderCard, 14);
        // Slots 13 to 15 are found by resource ID; the rest come from the layout's binding tags.
        sparseIntArray.put(ResourceIds.liveHeaderBarrier, 15);
    }

    public OttLiveBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private boolean onChangeCtaBinding(ThreeButtonBinding threeButtonBinding, int fieldId) {
        // Only a change reported under CharCodes.CHAR_0 marks the included binding dirty;
        // returning true makes the library request a rebind, and false ignores the notification.
        if (CharCodes.CHAR_0 != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LineupItemUIState.CurrentChannelCardUIState currentChannelCardUIState = this.headerActions;
        LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState = this.headerCallbacks;
        // Mask 18 is bits 2 and 16: header actions were set, or a full rebind was requested.
        long j6 = j & 18;
        ChannelCard channelCard;
        String title;
        String airDateFormatted;
        String nextScheduleTitle;
        String scheduleText;
        int airDateVisibility;
        int nextScheduleTitleVisibility;
        int videoDescriptionVisibility;
        int closedCaptionVisibility;
        String infoTitle;
        int scheduleVisibility;
        int ratingVisibility;
        int infoTitleVisibility;
        String rating;
        if (j6 != 0) {
            LiveInfoUIState liveInfoUIState;
            // A null UI state, card or live info leaves every derived value null or false, so the
            // views are still written, and VisibilityUtils decides how null and false are shown.
            if (currentChannelCardUIState != null) {
                channelCard = currentChannelCardUIState.getCurrentChannel();
                liveInfoUIState = currentChannelCardUIState.getLiveInfoUIState();
            } else {
                liveInfoUIState = null;
                channelCard = null;
            }
            String nextScheduleAirDate;
            if (channelCard != null) {
                nextScheduleAirDate = channelCard.getNextScheduleAirDate();
                title = channelCard.getTitle();
                airDateFormatted = channelCard.getAirDateFormatted();
                nextScheduleTitle = channelCard.getNextScheduleTitle();
            } else {
                nextScheduleAirDate = null;
                title = null;
                airDateFormatted = null;
                nextScheduleTitle = null;
            }
            boolean isVideoDescriptionAvailable;
            boolean isClosedCaptionAvailable;
            if (liveInfoUIState != null) {
                isVideoDescriptionAvailable = liveInfoUIState.isVideoDescriptionAvailable();
                rating = liveInfoUIState.getRating();
                infoTitle = liveInfoUIState.getInfoTitle();
                isClosedCaptionAvailable = liveInfoUIState.isClosedCaptionAvailable();
            } else {
                isClosedCaptionAvailable = false;
                isVideoDescriptionAvailable = false;
                rating = null;
                infoTitle = null;
            }
            scheduleVisibility = VisibilityUtils.visibleIfNotNull(nextScheduleAirDate);
            // The schedule text is formatted even when the air date is null; whether it shows is
            // left to scheduleVisibility.
            scheduleText = String.format(this.statusText.getResources().getString(StringIds.liveScheduleFormat), nextScheduleAirDate);
            airDateVisibility = VisibilityUtils.visibleIfNotNull(airDateFormatted);
            nextScheduleTitleVisibility = VisibilityUtils.visibleIfNotNull(nextScheduleTitle);
            videoDescriptionVisibility = VisibilityUtils.visibilityIfVisible(isVideoDescriptionAvailable);
            ratingVisibility = VisibilityUtils.visibleIfNotNull(rating);
            infoTitleVisibility = VisibilityUtils.visibleIfNotNull(infoTitle);
            closedCaptionVisibility = VisibilityUtils.visibilityIfVisible(isClosedCaptionAvailable);
        } else {
            // These defaults are never applied, because the write block below checks the same
            // mask.
            closedCaptionVisibility = 0;
            scheduleText = null;
            airDateVisibility = 0;
            channelCard = null;
            nextScheduleTitleVisibility = 0;
            title = null;
            airDateFormatted = null;
            nextScheduleTitle = null;
            videoDescriptionVisibility = 0;
            rating = null;
            infoTitle = null;
            scheduleVisibility = 0;
            ratingVisibility = 0;
            infoTitleVisibility = 0;
        }
        // Mask 20 is bits 4 and 16: header callbacks were set, or a full rebind was requested.
        long j10 = j & 20;
        int logoHeight;
        String regionName;
        String logoUrl;
        if (j10 != 0) {
            Image image;
            if (networkLogoRegionNameUIState != null) {
                regionName = networkLogoRegionNameUIState.getRegionName();
                image = networkLogoRegionNameUIState.getNetworkLogo();
            } else {
                image = null;
                regionName = null;
            }
            ImageSize imageSize;
            if (image != null) {
                imageSize = image.getImageSize();
                logoUrl = image.getUrl();
            } else {
                imageSize = null;
                logoUrl = null;
            }
            // The height resource is derived from the image size, which is null when there is no
            // logo.
            logoHeight = BadgeBinder.getDimenRes(imageSize);
        } else {
            regionName = null;
            logoHeight = 0;
            logoUrl = null;
        }
        // Writes come after both groups are computed; for example, a pass after only
        // setHeaderCallbacks has flags 4, and 4 & 18 is zero, so these views keep their previous
        // values.
        if (j6 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, airDateFormatted);
            this.titleText.setVisibility(airDateVisibility);
            this.closeImage.setVisibility(closedCaptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, infoTitle);
            this.timeText.setVisibility(infoTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, scheduleText);
            this.statusText.setVisibility(scheduleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, nextScheduleTitle);
            this.channelText.setVisibility(nextScheduleTitleVisibility);
            // The current channel card is also handed to the included binding, which applies it
            // when executeBindingsOn runs at the end of this pass.
            this.channelGuide.setViewModel(channelCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, rating);
            this.dateText.setVisibility(ratingVisibility);
            // The rating is set as the view's text first and then also passed to
            // bindRatingDescription for the same view.
            ViewBindingsKt.bindRatingDescription(this.dateText, rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, title);
            this.shareImage.setVisibility(videoDescriptionVisibility);
        }
        if (j10 != 0) {
            ViewBindingAdapters.setHeightResource(this.logoImage, logoHeight);
            ImageLoader.loadImage(this.logoImage, logoUrl, 0, null, null, null);
            // regionName becomes the text of watchButton, the view that also carries the click
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchButton, regionName);
        }
        // The listener object never changes after construction, so it is attached only on a full
        // rebind (bit 16), the value invalidateAll sets.
        if ((j & 16) != 0) {
            this.watchButton.setOnClickListener(this.mCallback2);
        }
        // Runs the included binding's pending work in this same pass, every time, whatever bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.channelGuide);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // CHAR_53, CHAR_148 and CHAR_176 route to the three setters; any other id returns false as
        // unknown.
        if (CharCodes.CHAR_53 == variableId) {
            setHeaderActions((LineupItemUIState.CurrentChannelCardUIState) variable);
            return true;
        } else if (CharCodes.CHAR_148 == variableId) {
            setHeaderCallbacks((LineupItemUIState.NetworkLogoRegionNameUIState) variable);
            return true;
        } else if (CharCodes.CHAR_176 != variableId) {
            return false;
        } else {
            setLiveViewModel((OttLiveViewModel) variable);
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // headerCallbacks is read when the click happens, so a later setHeaderCallbacks changes
        // the action without reattaching the listener; sourceId is not consulted, as this binding
        // creates just one ClickHandler.
        LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState = this.headerCallbacks;
        // A null state or a null selector action makes the click do nothing.
        if (networkLogoRegionNameUIState != null) {
            Function0<Unit> networkSelectorCta = networkLogoRegionNameUIState.getNetworkSelectorCta();
            if (networkSelectorCta != null) {
                Unit invoke = networkSelectorCta.invoke();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the included binding also counts as pending
        // for this one.
        if (this.channelGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderActions(LineupItemUIState.CurrentChannelCardUIState currentChannelCardUIState) {
        // The value is stored before the dirty bit so the pass triggered by requestRebind reads
        // it.
        this.headerActions = currentChannelCardUIState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_53);
        super.requestRebind();
    }

    @Override
    public void setHeaderCallbacks(LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState) {
        this.headerCallbacks = networkLogoRegionNameUIState;
        synchronized (this) {
            // Bit 4 selects the logo and region-name group in executeBindings.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.CHAR_148);
        super.requestRebind();
    }

    @Override
    public void setLiveViewModel(OttLiveViewModel ottLiveViewModel) {
        this.liveViewModel = ottLiveViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bits 2 and 4, which is harmless since 16 lies in
            // both masks 18 and 20 and so recomputes everything.
            this.mDirtyFlags = 16L;
        }
        // Invalidating the included binding too makes its next executeBindingsOn rebind it fully.
        this.channelGuide.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field, as the constructor
        // passes a count of 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCtaBinding((ThreeButtonBinding) object, fieldId);
    }

    private OttLiveBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root is slot 0, the include container slot 8 and the included ThreeButtonBinding
        // slot 12; the 1 passed here is the number of observed local fields.
        super(bindingComponent, view, 1, (Barrier) objArr[15], (LinearLayout) objArr[8], (ConstraintLayout) objArr[0], (LiveHeaderCardView) objArr[14], (MaterialTextView) objArr[2], (ImageView) objArr[1], (AppCompatImageView) objArr[6], (MaterialTextView) objArr[13], (MaterialTextView) objArr[4], (MaterialTextView) objArr[10], (MaterialTextView) objArr[11], (ThreeButtonBinding) objArr[12], (MaterialTextView) objArr[5], (MaterialButton) objArr[9], (MaterialTextView) objArr[3], (AppCompatImageView) objArr[7]);
        this.mDirtyFlags = -1L;
        this.headerContainer.setTag(null);
        this.headerRoot.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.channelText.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.channelGuide);
        this.dateText.setTag(null);
        this.watchButton.setTag(null);
        this.descriptionText.setTag(null);
        this.shareImage.setTag(null);
        setRootTag(view);
        // The handler is created before invalidateAll, so it already exists when the full pass
        // attaches it; 1 is the sourceId it reports back.
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
