/*
 * Binds a live-event card with two call-to-action buttons and an included event-info layout.
 * Setters store a model or text, set a dirty bit and request a rebind. executeBindings shows or
 * hides the buttons and the included view from the info model, forwards the play model and two
 * texts to the included binding, and always ends by running that binding's pending work. Clicks on
 * the buttons run the sign-in or try-premium action held by the info model's CTA at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.ChannelCardCta;
import app.feed.LiveEventInfoUIState;
import app.feed.LiveEventPlayUIState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;

public class PlayControlsBinding extends ButtonPairBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener pauseClickListener;

    static {
        // Four binding slots; the root at slot 0 includes the ott_play_button_states layout, whose
        // binding fills slot 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"ott_play_button_states"}, new int[]{3}, new int[]{AppResourceIds.ott_play_button_states});
        // No views are found by ID; the two buttons come from tagged slots 1 and 2.
        sViewsWithIds = null;
    }

    public PlayControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be observed as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (LiveEventInfoBinding2) bindings[3], (Button) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Makes this binding the container of eventInfo.
        setContainedBinding(this.eventInfo);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 tell _internalCallbackOnClick which button was tapped: 1 goes on the primary
        // button and 2 on the secondary.
        this.playClickListener = new ClickHandler(this, 1);
        this.pauseClickListener = new ClickHandler(this, 2);
        // Sets bit 32 and also invalidates the included binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveEventPlayUIState model = this.secondModel;
        // The firstText field is written by setSecondText (bit 4) and the secondText field by
        // setFirstText (bit 16); these pairings decide which text reaches setTitle and which
        // reaches setDescription.
        String firstText = this.firstText;
        LiveEventInfoUIState model2 = this.firstModel;
        String description = this.secondText;
        // Each mask pairs one setter bit with bit 32: 34 for the play model, 36 for the title
        // text, 40 for the info model, 48 for the description text. Example: setFirstModel sets
        // flags to 8; 8 & 40 = 8, so only the three visibilities are recomputed and applied.
        long dirtyFlags2 = dirtyFlags & 34;
        long dirtyFlags3 = dirtyFlags & 36;
        long dirtyFlags4 = dirtyFlags & 40;
        int signInVisibility = 0;
        int tryPremiumVisibility = 0;
        int playVisibility = 0;
        if (dirtyFlags4 != 0) {
            boolean needToSignIn;
            boolean tryPremiumVisible;
            boolean playVisible;
            if (model2 != null) {
                needToSignIn = model2.shouldShowSignIn();
                tryPremiumVisible = model2.shouldShowTryPremium();
                playVisible = model2.shouldShowPlayButton();
            } else {
                needToSignIn = false;
                tryPremiumVisible = false;
                playVisible = false;
            }
            signInVisibility = VisibilityUtils.visibilityIfVisible(needToSignIn);
            tryPremiumVisibility = VisibilityUtils.visibilityIfVisible(tryPremiumVisible);
            playVisibility = VisibilityUtils.visibilityIfVisible(playVisible);
        }
        long dirtyFlags5 = dirtyFlags & 48;
        if (dirtyFlags4 != 0) {
            // The included view follows the play-button flag, while the sign-in and try-premium
            // flags drive the primary and secondary buttons.
            this.eventInfo.getRoot().setVisibility(playVisibility);
            this.primaryButton.setVisibility(signInVisibility);
            this.secondaryButton.setVisibility(tryPremiumVisibility);
        }
        if (dirtyFlags2 != 0) {
            this.eventInfo.setEvent(model);
        }
        if (dirtyFlags3 != 0) {
            this.eventInfo.setTitle(firstText);
        }
        if (dirtyFlags5 != 0) {
            this.eventInfo.setDescription(description);
        }
        // The listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.primaryButton.setOnClickListener(this.playClickListener);
            this.secondaryButton.setOnClickListener(this.pauseClickListener);
        }
        // Runs on every pass, even when no local bit was set, so pending changes inside the
        // included binding, flagged here as bit 1, are applied.
        ViewDataBinding.executeBindingsOn(this.eventInfo);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set; otherwise whatever the included binding reports.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.eventInfo.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // The included binding is invalidated before this one requests its rebind, so both are
        // refreshed together.
        this.eventInfo.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type throws on the cast.
        if (CharCodes.secondModel == variableId) {
            setSecondModel((LiveEventPlayUIState) variable);
        } else if (CharCodes.secondText == variableId) {
            setSecondText((String) variable);
        } else if (CharCodes.firstModel == variableId) {
            setFirstModel((LiveEventInfoUIState) variable);
        } else if (CharCodes.firstText != variableId) {
            return false;
        } else {
            setFirstText((String) variable);
        }
        return true;
    }

    @Override // app.databinding2.ButtonPairBinding
    public void setSecondModel(LiveEventPlayUIState secondModel) {
        this.secondModel = secondModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.secondModel);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPairBinding
    public void setFirstModel(LiveEventInfoUIState firstModel) {
        this.firstModel = firstModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.firstModel);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPairBinding
    public void setSecondText(String secondText) {
        this.firstText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.secondText);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPairBinding
    public void setFirstText(String firstText) {
        this.secondText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.firstText);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 (primary button) runs the sign-in action and id 2 (secondary button) the
        // try-premium action; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LiveEventInfoUIState model = this.firstModel;
                // Each link in the chain may be null, and any null ends the click without effect.
                if (model != null) {
                    ChannelCardCta cta = model.getCta();
                    if (cta != null) {
                        Function0<Unit> tryPremiumCta = cta.getTryPremiumCta();
                        if (tryPremiumCta != null) {
                            tryPremiumCta.invoke();
                        }
                    }
                }
            }
        } else {
            LiveEventInfoUIState model2 = this.firstModel;
            if (model2 != null) {
                ChannelCardCta cta2 = model2.getCta();
                if (cta2 != null) {
                    Function0<Unit> signInCta = cta2.getSignInCta();
                    if (signInCta != null) {
                        signInCta.invoke();
                    }
                }
            }
        }
    }

    private boolean onPlayStatesChanged(LiveEventInfoBinding2 playStates, int fieldId) {
        // Only a whole-binding change (_all) is recorded, as bit 1; other field ids return false.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included event-info binding, the only local field.
            case 0:
                return onPlayStatesChanged((LiveEventInfoBinding2) object, fieldId);
            default:
                return false;
        }
    }
}
