/*
 * Binds a live-event card. A CurrentLiveEventUIState, set through setBadge, and three strings fill
 * a description, badge, image, title text and subtitle, and also feed an included
 * ButtonPairBinding tier CTA. Each setter stores its value, raises one dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits, updates only the views whose masks match,
 * then executes the include. A click on actionButton reaches _internalCallbackOnClick through
 * ClickHandler, which calls the current event's share callback with the event URL.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.model.Badge;
import app.feed.ChannelCardCta;
import app.feed.LiveEventInfoUIState;
import app.feed.LiveEventPlayUIState;
import app.feed.LiveEventUIState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import callback.ClickHandler;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.BadgeView;

public class LiveEventBinding3 extends PlanDetailBinding implements ClickHandler.Listener {

    /**
     * Eleven mapped slots: slot 0 is the root, which includes ott_live_event_tier_cta into slot 8,
     * and slots 9 and 10 are located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"ott_live_event_tier_cta"}, new int[]{8},
                new int[]{AppResourceIds.ott_live_event_tier_cta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.live_event_image, 9);
        sViewsWithIds.put(ResourceIds.live_event_view, 10);
    }

    private final ConstraintLayout rootLayout7;
    private final View.OnClickListener callback;
    /**
     * Dirty bits: 1 is a tier CTA include change, 2 the badge state, 4 setSubtitle, 8 setTitle, 16
     * setPrice and 32 a full invalidation. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public LiveEventBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveEventUIState.CurrentLiveEventUIState modelBadge = mBadge;
        String modelTitle = title;
        String modelPrice = price;
        String modelSubtitle = subtitle;
        String descriptionText = null;
        int badgeVisibility = 0;
        String imageUrl = null;
        String bannerText = null;
        LiveEventInfoUIState eventInfo = null;
        LiveEventPlayUIState playUiState = null;
        Badge badgeModel = null;
        // Mask 0x22 matches the badge bit or a full invalidation. A null state or a null current
        // event leaves every derived value null and hasLiveContent false, so the text views
        // receive null.
        if ((dirtyFlags & 0x22L) != 0L) {
            boolean hasLiveContent = false;
            if (modelBadge != null) {
                eventInfo = modelBadge.getCurrentEvent();
                hasLiveContent = modelBadge.getHasLiveContent();
                playUiState = modelBadge.getPlayUIState();
            }
            if (eventInfo != null) {
                badgeModel = eventInfo.getBadge();
                imageUrl = eventInfo.getImageUrl();
                bannerText = eventInfo.getTitle();
                descriptionText = eventInfo.getDescription();
            }
            badgeVisibility = VisibilityUtils.visibilityIfVisible(hasLiveContent);
        }
        int ctaVisibility2 = 0;
        // Mask 0x24 matches setSubtitle's bit 4; that setter stores into the title field, which is
        // read here as modelTitle.
        if ((dirtyFlags & 0x24L) != 0L) {
            ctaVisibility2 = VisibilityUtils.visibleIfNotNull(modelTitle);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
            BadgeViewBindingsKt.bindBadge(this.badgeView, badgeModel);
            this.rootLayout.setVisibility(badgeVisibility);
            ImageLoader.loadImage(this.detailImage, imageUrl, 720, null, null, null);
            this.planDetailInclude.setFirstModel(eventInfo);
            this.planDetailInclude.setSecondModel(playUiState);
            TextViewBindingAdapter.setText(this.priceView, bannerText);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
            this.subtitleView.setVisibility(ctaVisibility2);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.planDetailInclude.setFirstText(modelPrice);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.planDetailInclude.setSecondText(modelSubtitle);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers
        // once after creating callback.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.actionButton.setOnClickListener(callback);
        }
        // Runs the include's pending work after its models and texts were set above, so it renders
        // them in the same pass.
        ViewDataBinding.executeBindingsOn(this.planDetailInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bVar;
        // Each recognised id is cast to its setter's type, so a value of the wrong type throws
        // ClassCastException; unknown ids return false.
        if (CharCodes.badge == variableId) {
            setBadge((LiveEventUIState.CurrentLiveEventUIState) variable);
            bVar = true;
        } else if (CharCodes.subtitle == variableId) {
            setSubtitle((String) variable);
            bVar = true;
        } else if (CharCodes.title == variableId) {
            setTitle((String) variable);
            bVar = true;
        } else if (CharCodes.price == variableId) {
            setPrice((String) variable);
            bVar = true;
        } else {
            bVar = false;
        }
        return bVar;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Walks from state to current event, CTA and share callback, and does nothing if any link
        // is null; sourceId and view are not consulted.
        LiveEventUIState.CurrentLiveEventUIState viewModel = mBadge;
        if (viewModel != null) {
            LiveEventInfoUIState currentEvent = viewModel.getCurrentEvent();
            if (currentEvent != null) {
                ChannelCardCta cta = currentEvent.getCta();
                if (cta != null) {
                    Function1<String, Unit> shareCallback = cta.getShareCta();
                    if (shareCallback != null) {
                        shareCallback.invoke(currentEvent.getUrl());
                    }
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding has dirty bits or the tier CTA include still has
        // work.
        return this.planDetailInclude.hasPendingBindings();
    }

    @Override
    public void setTitle(String modelTitle) {
        // Stores into price and raises bit 8, the bit that makes executeBindings pass price to the
        // include's setFirstText.
        this.price = modelTitle;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(CharCodes.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String modelSubtitle) {
        // Stores into title and raises bit 4, whose pass writes title into subtitleView and sets
        // that view's visibility from it.
        this.title = modelSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(CharCodes.subtitle);
        super.requestRebind();
    }

    @Override
    public void setPrice(String modelPrice) {
        // Stores into subtitle and raises bit 16, whose pass sends subtitle to the include's
        // setSecondText.
        this.subtitle = modelPrice;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(CharCodes.price);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 32 instead of ORing it. Every mask in executeBindings includes 0x20, so
            // this bit alone refreshes every view and reattaches the click listener.
            this.mDirtyFlags = 32L;
        }
        this.planDetailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBadge(LiveEventUIState.CurrentLiveEventUIState badge) {
        this.mBadge = badge;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(CharCodes.badge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tier CTA include, is observed; its whole-binding change sets bit
        // 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTierCta((ButtonPairBinding) object, fieldId);
    }

    private LiveEventBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped slots are passed by position to the superclass, with slot 8 as the include
        // binding and a null final argument.
        super(bindingComponent, root, 1,
                (TextView) bindings[6],
                (ImageView) bindings[9],
                (TextView) bindings[4],
                (BadgeView) bindings[3],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[1],
                (ButtonPairBinding) bindings[8],
                (UnderlineButton) bindings[7],
                (View) bindings[10],
                (TextView) bindings[5],
                null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout.setTag(null);
        this.detailImage.setTag(null);
        setContainedBinding(this.planDetailInclude);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.actionButton.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which sees bit 32, attaches a non-null
        // listener; 1 is passed as the source id.
        this.callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeTierCta(ButtonPairBinding binding, int localFieldId) {
        if (localFieldId == CharCodes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
