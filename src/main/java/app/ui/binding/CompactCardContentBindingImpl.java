/*
 * Builds a CompactCardContentBinding from an inflated compact card and keeps its inflated optional
 * sections in step with it. The public constructor has mapBindings fill a 19-slot array from the
 * id-to-slot table. The private constructor casts and wraps each slot, links every proxy to this
 * binding and requests a first bind. There are no data variables, so executeBindings just clears
 * the dirty flag under the instance lock and runs the pending bindings of each inflated stub.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import resources.ViewIds;

public class CompactCardContentBindingImpl extends CompactCardContentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This is the id-to-slot table for mapBindings. Slot 0 (the root card) and slot 2 (the footer)
     * have no id entry. ViewIds.iconStub does not appear, while ViewIds.overlayStub is put at slot
     * 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.subtitleStub, 1);
        sViewsWithIds.put(ViewIds.titleStub, 3);
        sViewsWithIds.put(ViewIds.content, 4);
        sViewsWithIds.put(ViewIds.thumbnail, 5);
        sViewsWithIds.put(ViewIds.overlayStub, 6);
        sViewsWithIds.put(ViewIds.infoStub, 7);
        sViewsWithIds.put(ViewIds.ratingStub, 8);
        sViewsWithIds.put(ViewIds.descriptionStub, 9);
        sViewsWithIds.put(ViewIds.closedCaptionStub, 10);
        sViewsWithIds.put(ViewIds.playStub, 11);
        sViewsWithIds.put(ViewIds.statusStub, 12);
        sViewsWithIds.put(ViewIds.progressStub, 13);
        sViewsWithIds.put(ViewIds.timeStub, 14);
        sViewsWithIds.put(ViewIds.durationStub, 15);
        sViewsWithIds.put(ViewIds.videoStub, 16);
        sViewsWithIds.put(ViewIds.badgeStub, 17);
        sViewsWithIds.put(ViewIds.liveStub, 18);
    }

    public CompactCardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 19 slots cover indices 0 to 18, so any new view needs both a larger count and an entry
        // in sViewsWithIds.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 19, sIncludes, sViewsWithIds));
    }
    private CompactCardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each index must match the table: for example, titleStub reads slot 3 because
        // ViewIds.titleStub was put at 3. The iconStub argument reads slot 6, the view put under
        // ViewIds.overlayStub.
        super(bindingComponent, roots[0]
            , 0
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
            , (androidx.cardview.widget.CardView) bindings[0]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[1])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[9])
            , (android.widget.ImageView) bindings[5]
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[17])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[18])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[15])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[6])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Each of the 15 proxies is linked to this binding, so the binding its stub creates on
        // inflation is tied to this parent.
        this.titleStub.setContainingBinding(this);
        // The card and footer, the slots without an id entry, have their tags reset to null after
        // mapping.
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
        this.footer.setTag(null);
        // The root is tagged with this binding, and then a first bind is requested once every
        // field is set.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x1, the single flag this variable-free layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing it, so no variable can mark this binding dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the stub passes, so an invalidateAll made while they run
            // is kept for another pass.
            mDirtyFlags = 0;
        }
        // run pending bindings of inflated stubs
        if (titleStub.getBinding() != null) {
            // Only inflated stubs have a binding, and each one is bound now so it updates in the
            // same pass as this parent.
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
            // The iconStub pass is the last one, because this layout has no overlay field to bind.
            androidx.databinding.ViewDataBinding.executeBindingsOn(iconStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
