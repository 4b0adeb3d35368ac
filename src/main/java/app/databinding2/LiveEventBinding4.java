/*
 * Binds a live-event card. A current-live-event state, a subtitle string, a title string and a
 * price string are stored by setters, and each setter sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later pushes only the parts whose bit is set into the views and into the
 * included tier-CTA binding. Changes inside that included binding arrive through onFieldChange. A
 * single click listener on actionButton forwards a share action from the current event.
 */
package app.databinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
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
import image.ImageLoader;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.BadgeView;

public class LiveEventBinding4 extends PlanDetailBinding implements ClickHandler.Listener {

    /**
     * Slot 1 (badgeContainer) hosts an included tier-CTA layout whose binding lands in slot 9 of
     * the eleven-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views without a binding expression are located by id; the guideline is stored in slot 10.
     */
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener ctaClickListener;
    /**
     * Bit values: 1 means the included CTA binding changed, 2 the live-event state, 4 setSubtitle,
     * 8 setTitle, 16 setPrice and 32 a full invalidate. executeBindings tests each setter bit
     * together with 32; for example, mask 34 is 2|32.
     */
    private long dirtyFlags;
    private final ConstraintLayout planContainer;

    private final ConstraintLayout badgeContainer;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1, new String[]{"ott_live_event_tier_cta"}, new int[]{9}, new int[]{AppResourceIds.layoutLiveEventTierCta});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.liveEventGuideline, 10);
    }

    public LiveEventBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills the eleven-slot array that the
        // private constructor then casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, LiveEventBinding4.includes, LiveEventBinding4.viewsWithIds));
    }

    private LiveEventBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field; onFieldChange treats local field id 0 as the included
        // ButtonPairBinding.
        super(bindingComponent, root, 1, (TextView) bindings[7], null, (TextView) bindings[5], (BadgeView) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ButtonPairBinding) bindings[9], (UnderlineButton) bindings[8], null, (TextView) bindings[6], (Guideline) bindings[10]);
        this.dirtyFlags = -1;
        // The tags mapBindings used to locate bound views are cleared once the views have been
        // captured.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout.setTag(null);
        this.detailImage.setTag(null);
        // Registering the include ties it to this binding, so invalidateAll, hasPendingBindings
        // and executeBindings below can drive it.
        setContainedBinding(this.planDetailInclude);
        this.planContainer = (ConstraintLayout) bindings[0];
        this.planContainer.setTag(null);
        this.badgeContainer = (ConstraintLayout) bindings[1];
        this.badgeContainer.setTag(null);
        this.actionButton.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // One handler with id 1 serves as actionButton's listener and calls back into
        // _internalCallbackOnClick.
        this.ctaClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-invalidate bit, so the first executeBindings
        // writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the include still has unflushed work of its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        if (this.planDetailInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 32 alone already selects every branch in
            // executeBindings.
            this.dirtyFlags = 32;
        }
        this.planDetailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onCtaFieldChanged((ButtonPairBinding) object, fieldId);
    }

    private boolean onCtaFieldChanged(ButtonPairBinding binding, int fieldId) {
        // Only the CharCodes.CHAR_0 field id counts. It sets bit 1, which makes hasPendingBindings
        // true. Bit 1 appears in none of executeBindings' masks, so the next pass only re-runs the
        // include at its end.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Routes a variable id to its typed setter; an unknown id returns false so the caller
        // knows it was not consumed. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (CharCodes.CHAR_173 == variableId) {
            setBadge((LiveEventUIState.CurrentLiveEventUIState) value);
        } else if (CharCodes.SUBTITLE == variableId) {
            setSubtitle((String) value);
        } else if (CharCodes.TITLE == variableId) {
            setTitle((String) value);
        } else {
            if (CharCodes.PRICE != variableId) {
                return false;
            }
            setPrice((String) value);
        }
        return true;
    }

    @Override
    public void setBadge(LiveEventUIState.CurrentLiveEventUIState event) {
        // Held in mBadge, which both executeBindings (bit 2) and the click callback read.
        this.mBadge = event;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_173);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String text) {
        // The value stored here is what executeBindings writes into subtitleView, and it also
        // decides that view's visibility (mask 36).
        this.title = text;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.SUBTITLE);
        super.requestRebind();
    }

    @Override
    public void setTitle(String text) {
        // Stored in the price field, which executeBindings passes to the include as its first text
        // under mask 40.
        this.price = text;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.TITLE);
        super.requestRebind();
    }

    @Override
    public void setPrice(String text) {
        // Stored in the subtitle field, which reaches the include as its second text under mask
        // 48.
        this.subtitle = text;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.PRICE);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int listenerId, View v) {
        LiveEventUIState.CurrentLiveEventUIState liveEvent = this.mBadge;
        if (liveEvent != null) {
            LiveEventInfoUIState liveEventInfoUIState = liveEvent.getCurrentEvent();
            if (liveEventInfoUIState != null) {
                ChannelCardCta cta = liveEventInfoUIState.getCta();
                if (cta != null) {
                    Function1<String, Unit> shareCta = cta.getShareCta();
                    if (shareCta != null) {
                        Unit unit = shareCta.invoke(liveEventInfoUIState.getUrl());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are snapshotted and cleared under the lock, so a setter racing with this pass
        // marks a fresh rebind instead of being lost; the fields are then read outside the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveEventUIState.CurrentLiveEventUIState liveEvent = this.mBadge;
        String price = this.price;
        String subtitle = this.subtitle;
        String title = this.title;
        // Derived values start as null or 0, which is what the views receive when the live-event
        // state is null.
        LiveEventInfoUIState liveEventInfo = null;
        Badge liveEventBadge = null;
        String imageUrl = null;
        LiveEventPlayUIState liveState = null;
        String liveEventTitle = null;
        int titleNotNull = 0;
        String liveEventDesc = null;

        int liveContentVisibility = 0;
        // Runs when bit 2 or 32 is set. A null state leaves hasLiveContent false and every event
        // field null. A non-null state with a null current event still supplies liveState.
        if ((34 & dirtyFlags) != 0) {
            boolean hasLiveContent = false;
            if (liveEvent != null) {
                liveEventInfo = liveEvent.getCurrentEvent();
                hasLiveContent = liveEvent.getHasLiveContent();
                liveState = liveEvent.getPlayUIState();
            }
            if (liveEventInfo != null) {
                liveEventBadge = liveEventInfo.getBadge();
                imageUrl = liveEventInfo.getImageUrl();
                liveEventTitle = liveEventInfo.getTitle();
                liveEventDesc = liveEventInfo.getDescription();
            }
            liveContentVisibility = VisibilityUtils.visibilityIfVisible(hasLiveContent);
        }
        if ((36 & dirtyFlags) != 0) {
            titleNotNull = VisibilityUtils.visibleIfNotNull(title);
        }
        // Example: setBadge(state) after a full bind leaves flags at 2. 2 & 34 is nonzero while
        // masks 36, 40, 48 and 32 miss, so only this block and the final include rebind run.
        if ((34 & dirtyFlags) != 0) {
            // titleView shows the current event's description and priceView its title, both taken
            // from the current event.
            TextViewBindingAdapter.setText(this.titleView, liveEventDesc);
            BadgeViewBindingsKt.bindBadge(this.badgeView, liveEventBadge);
            this.rootLayout.setVisibility(liveContentVisibility);
            // The image request is reissued on every live-event change, with a null URL when there
            // is no current event.
            ImageLoader.loadImage(this.detailImage, imageUrl, 720, null, null, null);
            // The include receives both the event info and the play state; executeBindingsOn at
            // the end flushes them.
            this.planDetailInclude.setFirstModel(liveEventInfo);
            this.planDetailInclude.setSecondModel(liveState);
            TextViewBindingAdapter.setText(this.priceView, liveEventTitle);
        }
        if ((36 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
            this.subtitleView.setVisibility(titleNotNull);
        }
        if ((40 & dirtyFlags) != 0) {
            this.planDetailInclude.setFirstText(price);
        }
        if ((48 & dirtyFlags) != 0) {
            this.planDetailInclude.setSecondText(subtitle);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 32) != 0) {
            this.actionButton.setOnClickListener(this.ctaClickListener);
        }
        // Runs last so the include sees the models set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.planDetailInclude);
    }
}
