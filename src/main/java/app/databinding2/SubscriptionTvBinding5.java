/*
 * Binds a TV subscription panel to a SubscriptionViewModelTv and a Boolean held in expandedFlag.
 * Setting the view model makes executeBindings read three StateFlows from it (title, URL and
 * logged-in state) and register each one as observed local field 0, 1 or 2. Each emission comes
 * back through onFieldChange and sets only that flow's dirty bit, so the next pass redoes just the
 * views that flow drives. The Boolean drives the visibility of the status layout and of the icon,
 * footer and legal text, and the action button's ClickHandler calls setIapEnabled(false) on the
 * view model.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.backdrop.BackdropMode;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import image.ImageLoader;
import ui.text.labels.LabelViewsKt;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class SubscriptionTvBinding5 extends SubscriptionTvBinding4 implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    // 1, 2, 4 = observed flows, 8 = enabled, 16 = view model, 32 = full rebind
    private long mDirtyFlags;
    private final ConstraintLayout statusLayout;
    private final MaterialTextView subtitleView;

    static {
        // Slots 10 to 15 are found by resource ID; the other slots come from the layout's binding
        // tags.
        sViewsWithIds.put(ResourceIds.subscriptionHeaderText, 10);
        sViewsWithIds.put(ResourceIds.subscriptionDetailText, 11);
        sViewsWithIds.put(ResourceIds.subscriptionGuideline, 12);
        sViewsWithIds.put(ResourceIds.subscriptionFirstLabel, 13);
        sViewsWithIds.put(ResourceIds.subscriptionSecondLabel, 14);
        sViewsWithIds.put(ResourceIds.subscriptionDivider, 15);
    }

    public SubscriptionTvBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private boolean onChangeTitle(StateFlow<String> flow, int fieldId) {
        // Each of the three change handlers accepts only fieldId CharCodes.CHAR_0 and then sets
        // its own bit; returning true makes the library request a rebind.
        if (CharCodes.CHAR_0 != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(StateFlow<String> flow, int fieldId) {
        if (CharCodes.CHAR_0 != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeEnabled(StateFlow<Boolean> flow, int fieldId) {
        if (CharCodes.CHAR_0 != fieldId) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled = this.expandedFlag;
        SubscriptionViewModelTv subscriptionViewModelTv = this.subscriptionViewModel;
        // Mask 40 is bits 8 and 32: the Boolean was set, or a full rebind is pending.
        long j10 = j & 40;
        int visibleIfEnabled;
        int goneIfEnabled;
        if (j10 != 0) {
            // safeUnbox turns a null Boolean into false, so no value and false give the same
            // visibilities.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            visibleIfEnabled = VisibilityUtils.visibilityIfVisible(isEnabled);
            goneIfEnabled = VisibilityUtils.visibilityIfGone(isEnabled);
        } else {
            goneIfEnabled = 0;
            visibleIfEnabled = 0;
        }
        String value;
        int loggedInVisibility;
        String string;
        // Mask 55 is the union of the per-flow masks 49, 50 and 52; each one adds bits 16 (new
        // view model) and 32 (full rebind) to its own flow bit 1, 2 or 4.
        if ((j & 55) != 0) {
            if ((j & 49) != 0) {
                StateFlow<String> titleFlow;
                if (subscriptionViewModelTv != null) {
                    titleFlow = subscriptionViewModelTv.getTitleFlow();
                } else {
                    titleFlow = null;
                }
                // Registration runs even when the flow is null, which removes any observer an
                // earlier view model left in this slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleFlow);
                if (titleFlow != null) {
                    // The title flow's current value is what arrowImage loads further down.
                    value = titleFlow.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            if ((j & 50) != 0) {
                StateFlow<String> urlFlow;
                if (subscriptionViewModelTv != null) {
                    urlFlow = subscriptionViewModelTv.getUrlFlow();
                } else {
                    urlFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, urlFlow);
                String url = urlFlow != null ? urlFlow.getValue() : null;
                // getString substitutes url into StringIds.subtitleFormat, so a null url is still
                // formatted rather than skipped.
                string = this.subtitleView.getResources().getString(StringIds.subtitleFormat, url);
            } else {
                string = null;
            }
            if ((j & 52) != 0) {
                StateFlow<Boolean> isLoggedInFlow;
                if (subscriptionViewModelTv != null) {
                    isLoggedInFlow = subscriptionViewModelTv.getIsLoggedInFlow();
                } else {
                    isLoggedInFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isLoggedInFlow);
                // A null flow or a null value unboxes to false before visibilityIfGone is applied.
                loggedInVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(isLoggedInFlow != null ? isLoggedInFlow.getValue() : null));
            } else {
                loggedInVisibility = 0;
            }
        } else {
            string = null;
            value = null;
            loggedInVisibility = 0;
        }
        // statusLayout gets visibilityIfVisible of the flag, while the icon, footer and legal text
        // get visibilityIfGone of it.
        if (j10 != 0) {
            this.iconImage.setVisibility(goneIfEnabled);
            this.statusLayout.setVisibility(visibleIfEnabled);
            this.footerText.setVisibility(goneIfEnabled);
            this.legalText.setVisibility(goneIfEnabled);
        }
        // These values depend on no variable, so they are written only on a full rebind: a string
        // resource as the icon's image source, the fixed click listener and the period text.
        if ((32 & j) != 0) {
            ImageLoader.loadImage(this.iconImage, this.iconImage.getResources().getString(StringIds.imageDescription), 0, null, BackdropMode.NONE, null);
            this.actionButton.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, this.periodText.getResources().getString(StringIds.periodDescription));
        }
        if ((j & 49) != 0) {
            ImageLoader.loadImage(this.arrowImage, value, 0, null, BackdropMode.NONE, null);
        }
        if ((j & 52) != 0) {
            // The button and the title text share one visibility computed from the logged-in flow.
            this.actionButton.setVisibility(loggedInVisibility);
            this.titleText.setVisibility(loggedInVisibility);
        }
        if ((j & 50) != 0) {
            LabelViewsKt.setTextWithBoldSuffix(this.subtitleView, string);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void setSubscriptionViewModel(SubscriptionViewModelTv subscriptionViewModelTv) {
        this.subscriptionViewModel = subscriptionViewModelTv;
        synchronized (this) {
            // Bit 16 is in masks 49, 50 and 52, so a new view model re-reads and re-registers all
            // three flows; it is not in mask 40, so the visibilities driven by the Boolean stay as
            // they are.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so one full rebind rewrites everything, including the
            // values written only on that pass.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public void setEnabled(Boolean bool) {
        // Stored in expandedFlag, the field executeBindings reads under mask 40.
        this.expandedFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies under CharCodes.CHAR_156, the same id that setVariable maps to this setter.
        notifyPropertyChanged(CharCodes.CHAR_156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an emission on the URL flow arrives as local field 1 and sets bit 2; the next
        // pass has flags 2, so only mask 50 matches and only subtitleView is rewritten.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                // Local field 2 holds the logged-in flow registered in executeBindings, whatever
                // this handler's name; field 1 holds the URL flow.
                return onChangeEnabled((StateFlow) object, fieldId);
            }
            return onChangeSubtitle((StateFlow) object, fieldId);
        }
        return onChangeTitle((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.CHAR_156 == variableId) {
            // Any id other than CHAR_156 or CHAR_176 returns false.
            setEnabled((Boolean) variable);
            return true;
        } else if (CharCodes.CHAR_176 != variableId) {
            return false;
        } else {
            setSubscriptionViewModel((SubscriptionViewModelTv) variable);
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at click time, so a click before it is set does nothing; sourceId
        // is not consulted.
        SubscriptionViewModelTv subscriptionViewModelTv = this.subscriptionViewModel;
        if (subscriptionViewModelTv != null) {
            subscriptionViewModelTv.setIapEnabled(false);
        }
    }

    private SubscriptionTvBinding5(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 3 passed up is the number of observed local fields, one for each StateFlow.
        super(bindingComponent, view, 3, (ImageView) objArr[9], (View) objArr[15], (ImageView) objArr[7], (Guideline) objArr[12], (MaterialButton) objArr[5], (MaterialTextView) objArr[4], (MaterialTextView) objArr[13], (MaterialTextView) objArr[14], (ConstraintLayout) objArr[0], (MaterialTextView) objArr[10], (MaterialTextView) objArr[1], (MaterialTextView) objArr[2], (MaterialTextView) objArr[3], (MaterialTextView) objArr[11]);
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.actionButton.setTag(null);
        // statusLayout (slot 6) and subtitleView (slot 8) are kept here because the parent
        // constructor does not take them.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[6];
        this.statusLayout = constraintLayout;
        constraintLayout.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) objArr[8];
        this.subtitleView = materialTextView;
        materialTextView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.periodText.setTag(null);
        this.footerText.setTag(null);
        this.legalText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the full pass can attach it to actionButton; 1 is the
        // sourceId it reports back.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
