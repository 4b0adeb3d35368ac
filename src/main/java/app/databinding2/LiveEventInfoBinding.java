/*
 * Binds a live-event card to four values: an item state and three strings. Each setter stores its
 * field, raises one dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, recomputes only the values whose masks match, and writes them to the views.
 * The item state drives the badge, image, texts, content visibility and the included progress row.
 * Three button listeners resolve their callbacks from the current item state at click time.
 * Changes in the included row raise bit 0x1, and every pass ends by running the included row's own
 * bindings.
 */
package app.databinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ott.android.component.shared.views.widgets.BadgeView;

import app.feed.ChannelCardCta;
import app.feed.LiveEventInfoUIState;
import app.feed.LiveEventPlayUIState;
import app.feed.LiveEventUIState;
import app.feed.LiveInfoUIState;
import app.content.model.Badge;
import app.ui.binding.TextRowBinding;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import app.backdrop.BackdropMode;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import image.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import component.AlertLayout;

public class LiveEventInfoBinding extends PricingOptionBinding implements ClickHandler.Listener {

    /**
     * Describes the one include in this layout: the view at index 8 hosts a layout whose binding
     * lands at index 13, as filled in by the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the guideline's resource id so mapBindings places that view at index 14 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The image view at index 1 is held here because the parent constructor call skips that index.
     */
    private final ImageView imageView;
    /**
     * Listeners created once in the constructor; each ClickHandler routes to
     * _internalCallbackOnClick with its id (1, 2 or 3), so the callback is looked up from
     * itemState when clicked, not when bound.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    /**
     * Pending work as bits: 0x1 included row changed, 0x2 itemState, 0x4 nameText, 0x8 periodText,
     * 0x10 priceText, 0x20 full rebind. Writers OR bits in under the lock; executeBindings reads
     * and clears them.
     */
    private long dirtyFlags;

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included row is a separate binding, so the same lifecycle owner is forwarded to it.
        super.setLifecycleOwner(lifecycleOwner);
        includedProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Each id dispatches to a typed setter; a value of the wrong type for a known id fails the
        // cast with ClassCastException. Unknown ids return false so the caller knows the variable
        // does not belong here.
        if (CharCodes.CHAR_173 == variableId) {
            setItemState((LiveEventUIState.CurrentLiveEventUIState) variable);
        } else if (CharCodes.CHAR_6 == variableId) {
            setPriceText((String) variable);
        } else if (CharCodes.CHAR_1 == variableId) {
            setNameText((String) variable);
        } else if (CharCodes.CHAR_34 == variableId) {
            setPeriodText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public LiveEventInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Finds the layout's 15 views, including the included row, and hands them as one array to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, LiveEventInfoBinding.sIncludes, LiveEventInfoBinding.sViewsWithIds));
    }

    private LiveEventInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root_, final Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, the included row. The indices refer
        // to the array filled by mapBindings.
        super(bindingComponent, root_, 1
                , (Guideline) bindings[14]
                , (TextView) bindings[4]
                , (BadgeView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (MaterialTextView) bindings[6]
                , (TextRowBinding) bindings[13]
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (MaterialTextView) bindings[9]
        );
        // All bits stay set until invalidateAll at the end replaces them with the full-rebind bit
        // 0x20.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.badgeView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Links the included row to this binding so its changes come back through onFieldChange as
        // slot 0.
        setContainedBinding(this.includedProgress);
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.detailText.setTag(null);
        this.badgeLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root_);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        // Schedules the first pass with 0x20, which is in every mask of executeBindings, so every
        // view is written and the listeners are attached.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        if (localFieldId == 0) {
            return onChangeLiveEventInfo((TextRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveEventInfo(final TextRowBinding liveEventInfo, final int fieldId) {
        // Only a notification with fieldId CharCodes.CHAR_0 dirties the binding. Other field ids
        // return false and leave dirtyFlags untouched.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and zeroing under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LiveEventUIState.CurrentLiveEventUIState itemState = this.itemState;
        final String nameText = this.nameText;
        final String periodText = this.periodText;
        final String priceText = this.priceText;
        // 0x22 picks a new itemState or a full rebind. Example: after only setItemState,
        // dirtyFlags is 0x2, so this section runs while nameFlags (0x24) is 0 and titleText is
        // left alone.
        long itemStateFlags = 0x22L & dirtyFlags;
        Badge badge = null;
        String imageUrl;
        String description;
        int contentVisibility;
        String title;
        String playLabel;
        LiveInfoUIState liveInfo;
        if (itemStateFlags != 0L) {
            LiveEventInfoUIState currentEvent;
            boolean contentVisibleFlag;
            LiveEventPlayUIState playUIState;
            // A null itemState makes every derived value null and hasLiveContent false, so the
            // item-state views are written with null values rather than skipped.
            if (itemState != null) {
                currentEvent = itemState.getCurrentEvent();
                contentVisibleFlag = itemState.getHasLiveContent();
                playUIState = itemState.getPlayUIState();
            } else {
                playUIState = null;
                currentEvent = null;
                contentVisibleFlag = false;
            }
            if (currentEvent != null) {
                badge = currentEvent.getBadge();
                imageUrl = currentEvent.getImageUrl();
                title = currentEvent.getTitle();
                description = currentEvent.getDescription();
            } else {
                description = null;
                badge = null;
                imageUrl = null;
                title = null;
            }
            contentVisibility = VisibilityUtils.visibilityIfVisible(contentVisibleFlag);
            if (playUIState != null) {
                liveInfo = playUIState.getLiveInfo();
                playLabel = playUIState.getPlayLabel();
            } else {
                liveInfo = null;
                playLabel = null;
            }
        } else {
            // Defaults for a skipped section; the writes below are gated by the same masks, so
            // these values do not reach a view.
            liveInfo = null;
            description = null;
            title = null;
            playLabel = null;
            imageUrl = null;
            contentVisibility = 0;
        }
        long nameFlags = dirtyFlags & 0x24L;
        // Visibility is computed only when its section is dirty: visibleIfNotNull decides from
        // nameText, and visibleIfNotEmpty decides from priceText.
        int nameVisibility = nameFlags != 0L ? VisibilityUtils.visibleIfNotNull(nameText) : 0;
        long periodFlags = dirtyFlags & 0x28L;
        long priceFlags = dirtyFlags & 0x30L;
        int priceVisibility = priceFlags != 0L ? VisibilityUtils.visibleIfNotEmpty(priceText) : 0;
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, nameText);
            this.titleText.setVisibility(nameVisibility);
        }
        if (itemStateFlags != 0L) {
            BadgeViewBindingsKt.bindBadge(this.badgeView, badge);
            this.contentLayout.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            // Hands liveInfo to the included row; the executeBindingsOn call at the end of this
            // method applies it.
            this.includedProgress.setItem(liveInfo);
            TextViewBindingAdapter.setText(this.detailText, title);
            // Reloads the image on each item-state pass, with a null imageUrl when there is no
            // current event.
            ImageLoader.loadImage(this.imageView, imageUrl, 720, null, BackdropMode.GRADIENT, null);
            TextViewBindingAdapter.setText(this.statusText, playLabel);
        }
        // Listeners are set only on a full rebind because they read itemState when clicked.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener1);
            this.primaryButton.setOnClickListener(this.clickListener2);
            this.secondaryButton.setOnClickListener(this.clickListener3);
        }
        if (priceFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerText, priceText);
            this.footerText.setVisibility(priceVisibility);
        }
        // periodText becomes the footer's content description; the SDK check limits the call to
        // API level 4 and later, where View.setContentDescription exists.
        if (periodFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.footerText.setContentDescription(periodText);
        }
        // Runs the included row's pending bindings on every pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(this.includedProgress);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has bits set or the included row has pending work
        // of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedProgress.hasPendingBindings();
    }

    @Override
    public void setItemState(final LiveEventUIState.CurrentLiveEventUIState ItemState) {
        // Each setter stores its field, ORs one bit under the lock, notifies under the matching
        // variable id and requests a rebind; bits accumulate until the next executeBindings run.
        this.itemState = ItemState;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_173);
        super.requestRebind();
    }

    @Override
    public void setNameText(final String NameText) {
        this.periodText = NameText;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.CHAR_1);
        super.requestRebind();
    }

    @Override
    public void setPriceText(final String PriceText) {
        this.nameText = PriceText;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.CHAR_6);
        super.requestRebind();
    }

    @Override
    public void setPeriodText(final String PeriodText) {
        this.priceText = PeriodText;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CharCodes.CHAR_34);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x20, which already covers
            // every section.
            this.dirtyFlags = 32L;
        }
        // Also invalidates the included row, so both bindings redraw fully.
        this.includedProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Each source walks from itemState to its callback, checking every level for null; if any
        // level is null the click does nothing.
        switch (sourceId) {
            // Source 1 is attached to actionButton and runs the play-button callback from the play
            // state.
            case 1: {
                final LiveEventUIState.CurrentLiveEventUIState itemState = this.itemState;
                if (itemState != null) {
                    final LiveEventPlayUIState playUIState = itemState.getPlayUIState();
                    if (playUIState != null) {
                        final Function0<Unit> playButtonCta = playUIState.getPlayButtonCta();
                        if (playButtonCta != null) {
                            playButtonCta.invoke();
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            // Source 2, on primaryButton, runs the current event's sign-in callback.
            case 2: {
                final LiveEventUIState.CurrentLiveEventUIState itemState = this.itemState;
                if (itemState != null) {
                    final LiveEventInfoUIState currentEvent = itemState.getCurrentEvent();
                    if (currentEvent != null) {
                        final ChannelCardCta cta = currentEvent.getCta();
                        if (cta != null) {
                            final Function0<Unit> signInCta = cta.getSignInCta();
                            if (signInCta != null) {
                                signInCta.invoke();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            // Source 3, on secondaryButton, runs the current event's try-premium callback.
            case 3: {
                final LiveEventUIState.CurrentLiveEventUIState itemState = this.itemState;
                if (itemState != null) {
                    final LiveEventInfoUIState currentEvent = itemState.getCurrentEvent();
                    if (currentEvent != null) {
                        final ChannelCardCta cta = currentEvent.getCta();
                        if (cta != null) {
                            final Function0<Unit> tryPremiumCta = cta.getTryPremiumCta();
                            if (tryPremiumCta != null) {
                                tryPremiumCta.invoke();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    static {
        // 15 matches the size of the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // ott_live_event_info_component is included inside the view at index 8, and its binding is
        // stored at index 13, which the constructor casts to TextRowBinding.
        sIncludes.setIncludes(8, new String[]{"ott_live_event_info_component"}, new int[]{13}, new int[]{AlertLayout.ott_live_event_info_component});
        sViewsWithIds = new SparseIntArray();
        LiveEventInfoBinding.sViewsWithIds.put(ResourceIds.liveEventGuideline, 14);
    }
}
