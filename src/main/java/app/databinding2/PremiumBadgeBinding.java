/*
 * Binds a search result card. A SearchItemUIState supplies its image, title, air date, info title
 * and premium-tag state, and an ActionCallbacks receives the item's URL when the root is clicked.
 * setPremiumModel and setBadgeModel store their value, set a dirty bit and request a rebind.
 * executeBindings refreshes the views on the model bit or the invalidateAll bit, and installs the
 * click listener only after invalidateAll. The click path reads both variables at click time, so
 * the badge model bit changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import actions.ActionCallbacks;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.backdrop.BackdropMode;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import app.ui4.TextViewBindingsKt;
import app.ui4.ViewBindingsKt;
import callback.ClickHandler;
import image.ImageLoader;
import search.SearchItemUIState;
import shared.AttrIds;

import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.core.ui.widgets.PremiumTagView;

public class PremiumBadgeBinding extends BadgePremiumBinding implements ClickHandler.Listener {
    /**
     * Created once in the constructor with this binding as its ClickHandler.Listener and id 1,
     * then set on the root view.
     */
    private final View.OnClickListener mCallback4;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by these ids; slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(ResourceIds.imageCard, 6);
        sViewsWithIds.put(ResourceIds.badgeView, 7);
        sViewsWithIds.put(ResourceIds.textBarrier, 8);
    }

    public PremiumBadgeBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, PremiumBadgeBinding.sIncludes, PremiumBadgeBinding.sViewsWithIds));
    }

    private PremiumBadgeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots are passed out
        // of sequence.
        super(bindingComponent, root, 0, (BadgeView) bindings[7], (TextView) bindings[5], (PremiumTagView) bindings[4], (MaterialTextView) bindings[2], (Barrier) bindings[8], (CardView) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.premiumTag.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (ImageView) bindings[1]).setTag((Object) null);
        this.priceText.setTag((Object) null);
        setRootTag(root);
        // Created before invalidateAll requests the first pass, which is the pass that sets it on
        // the root view.
        this.mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchItemUIState premiumModel = this.premiumModel;
        // 0x5 covers setPremiumModel (0x1) and invalidateAll (0x4). setBadgeModel's 0x2 alone
        // gives 0x2 & 0x5 = 0, so no view is touched.
        final long modelDirty = dirtyFlags & 0x5L;
        String infoTitle = null;
        String title = null;
        String airDateText = null;
        String imageUrl = null;
        boolean shouldShowPremiumTag = false;
        boolean contentLocked = false;
        int airDateVisibility = 0;
        int premiumTagVisibility = 0;
        int infoTitleVisibility = 0;
        if (modelDirty != 0L) {
            // With a null model, the strings stay null and both booleans stay false; the
            // visibilities below are computed from those defaults.
            if (premiumModel != null) {
                imageUrl = premiumModel.getImageUrl();
                title = premiumModel.getTitle();
                airDateText = premiumModel.getAirDateText();
                shouldShowPremiumTag = premiumModel.getShouldShowPremiumTag();
                contentLocked = premiumModel.isContentLocked();
                infoTitle = premiumModel.getInfoTitle();
            }
            airDateVisibility = VisibilityUtils.visibleIfNotEmpty(airDateText);
            premiumTagVisibility = VisibilityUtils.visibilityIfVisible(shouldShowPremiumTag);
            infoTitleVisibility = VisibilityUtils.visibleIfNotEmpty(infoTitle);
        }
        if (modelDirty != 0L) {
            this.titleText.setVisibility(infoTitleVisibility);
            // titleText shows infoTitle and priceText shows title, both through setColoredPipeText
            // with a colour resolved from textColorAttr.
            TextViewBindingsKt.setColoredPipeText(this.titleText, infoTitle, ViewDataBinding.getColorFromResource(this.titleText, AttrIds.textColorAttr));
            this.premiumTag.setVisibility(premiumTagVisibility);
            // premiumTag takes contentLocked for its content and shouldShowPremiumTag for its
            // visibility.
            ViewBindingsKt.setPremiumTag(this.premiumTag, contentLocked);
            TextViewBindingAdapter.setText(this.subtitleText, airDateText);
            this.subtitleText.setVisibility(airDateVisibility);
            // The image URL is loaded with no placeholder drawable.
            ImageLoader.loadImage(this.mboundView1, imageUrl, 0, null, BackdropMode.LOADING, null);
            TextViewBindingsKt.setColoredPipeText(this.priceText, title, ViewDataBinding.getColorFromResource(this.priceText, AttrIds.textColorAttr));
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The image's content description is the same title text that priceText shows.
                this.mboundView1.setContentDescription(title);
            }
        }
        // Only the invalidateAll bit sets the listener, because mCallback4 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, which both checks in executeBindings include, so a full pass runs every
            // step.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unmatched id returns false; a matched id carrying the wrong type throws
        // ClassCastException.
        if (CharCodes.premiumModel == variableId) {
            this.setPremiumModel((SearchItemUIState) variable);
        } else {
            if (CharCodes.badgeModel != variableId) {
                return false;
            }
            this.setBadgeModel((ActionCallbacks) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object date, final int fieldId) {
        return false;
    }

    @Override
    public void setPremiumModel(SearchItemUIState premiumModel) {
        this.premiumModel = premiumModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(CharCodes.premiumModel);
        super.requestRebind();
    }

    @Override
    public void setBadgeModel(ActionCallbacks badgeModel) {
        this.badgeModel = badgeModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(CharCodes.badgeModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int callbackId, final View view) {
        final ActionCallbacks badgeModel = this.badgeModel;
        final SearchItemUIState premiumModel = this.premiumModel;
        if (badgeModel != null && premiumModel != null) {
            badgeModel.onUrlClicked(premiumModel.getUrl());
        }
    }
}
