/*
 * Builds a CardContentBinding from an inflated card and keeps its inflated optional sections in
 * step with it. The public constructor has mapBindings fill a 20-slot array using the id-to-slot
 * table. The private constructor casts each slot, wraps the stubs, links every proxy to this
 * binding and requests a first bind. With no data variables, executeBindings only clears the dirty
 * flag and runs the pending bindings of stubs that have been inflated. mDirtyFlags is read and
 * written under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import resources.ViewIds;

public class CardContentBindingImpl extends CardContentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Slot 0 (the card, used as root) and
     * slot 6 (the footer) have no entry, so they are not located by id. Slots 7 and 8 hold the
     * content and thumbnail views rather than stubs.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.closedCaptionStub, 1);
        sViewsWithIds.put(ViewIds.playStub, 2);
        sViewsWithIds.put(ViewIds.statusStub, 3);
        sViewsWithIds.put(ViewIds.progressStub, 4);
        sViewsWithIds.put(ViewIds.subtitleStub, 5);
        sViewsWithIds.put(ViewIds.content, 7);
        sViewsWithIds.put(ViewIds.thumbnail, 8);
        sViewsWithIds.put(ViewIds.iconStub, 9);
        sViewsWithIds.put(ViewIds.overlayStub, 10);
        sViewsWithIds.put(ViewIds.infoStub, 11);
        sViewsWithIds.put(ViewIds.titleStub, 12);
        sViewsWithIds.put(ViewIds.ratingStub, 13);
        sViewsWithIds.put(ViewIds.descriptionStub, 14);
        sViewsWithIds.put(ViewIds.timeStub, 15);
        sViewsWithIds.put(ViewIds.durationStub, 16);
        sViewsWithIds.put(ViewIds.videoStub, 17);
        sViewsWithIds.put(ViewIds.badgeStub, 18);
        sViewsWithIds.put(ViewIds.liveStub, 19);
    }

    public CardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 20 is the slot count, one more than the highest index 19 used below, so adding a view
        // means raising it and adding a matching entry in sViewsWithIds.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private CardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count of 0 means nothing is observed. Each bindings index must agree
        // with sViewsWithIds: for example, titleStub reads slot 12 because ViewIds.titleStub was
        // put at 12, and the footer reads slot 6.
        super(bindingComponent, roots[0]
            , 0
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[12])
            , (androidx.cardview.widget.CardView) bindings[0]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[5])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[14])
            , (android.widget.ImageView) bindings[8]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[18])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[19])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[17])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[10])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // All 16 proxies are linked to this binding, so the binding each stub creates when it
        // inflates is tied to this parent.
        this.titleStub.setContainingBinding(this);
        // The card and footer, the two slots with no id entry, have their tags reset to null once
        // they are mapped.
        this.card.setTag(null);
        this.subtitleStub.setContainingBinding(this);
        this.ratingStub.setContainingBinding(this);
        this.descriptionStub.setContainingBinding(this);
        this.badgeStub.setContainingBinding(this);
        this.timeStub.setContainingBinding(this);
        this.liveStub.setContainingBinding(this);
        this.closedCaptionStub.setContainingBinding(this);
        this.videoStub.setContainingBinding(this);
        this.progressStub.setContainingBinding(this);
        this.infoStub.setContainingBinding(this);
        this.playStub.setContainingBinding(this);
        this.durationStub.setContainingBinding(this);
        this.statusStub.setContainingBinding(this);
        this.iconStub.setContainingBinding(this);
        this.overlayStub.setContainingBinding(this);
        this.footer.setTag(null);
        // The root is tagged with this binding only after every field is set, and invalidateAll
        // then marks it dirty and requests the first bind.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing them. 0x1 is the only flag this variable-free
        // layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted but stores nothing, so setting a variable never
        // marks this binding dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the stub passes, so an invalidateAll made while they run sets
        // it again and leads to another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // run pending bindings of inflated stubs
        if (titleStub.getBinding() != null) {
            // A stub that has not been inflated has no binding and is skipped. An inflated one is
            // bound now, so it updates in the same pass as this parent.
            androidx.databinding.ViewDataBinding.executeBindingsOn(titleStub.getBinding());
        }
        if (subtitleStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(subtitleStub.getBinding());
        }
        if (ratingStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(ratingStub.getBinding());
        }
        if (descriptionStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(descriptionStub.getBinding());
        }
        if (badgeStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(badgeStub.getBinding());
        }
        if (timeStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(timeStub.getBinding());
        }
        if (liveStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(liveStub.getBinding());
        }
        if (closedCaptionStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(closedCaptionStub.getBinding());
        }
        if (videoStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(videoStub.getBinding());
        }
        if (progressStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(progressStub.getBinding());
        }
        if (infoStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(infoStub.getBinding());
        }
        if (playStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(playStub.getBinding());
        }
        if (durationStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(durationStub.getBinding());
        }
        if (statusStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(statusStub.getBinding());
        }
        if (iconStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(iconStub.getBinding());
        }
        if (overlayStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(overlayStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
