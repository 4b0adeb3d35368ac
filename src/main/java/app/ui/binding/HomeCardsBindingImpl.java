/*
 * Binds a card layout made of a card, an image, two constraint layouts and sixteen view stubs that
 * inflate on demand. It declares no data variables. The public constructor locates the views
 * through ViewDataBinding.mapBindings and the id table below. The private constructor wraps every
 * ViewStub in a ViewStubProxy and links each proxy back to this binding. A single dirty word,
 * guarded by the instance lock, records that a pass is due: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it and forwards the pass to whichever
 * stubs are already inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import ids.ViewIds;

public class HomeCardsBindingImpl extends CardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the 20-entry array that mapBindings fills. Slots 0 and 6 have no
     * entry here, so mapBindings has to place those two views from their binding tags rather than
     * their ids.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // For example, the ViewStub with id stub_f goes to slot 1, and the private constructor
        // reads it back as bindings[1] and wraps it in a ViewStubProxy.
        viewIndices.put(ViewIds.stub_f, 1);
        viewIndices.put(ViewIds.stub_j, 2);
        viewIndices.put(ViewIds.stub_l, 3);
        viewIndices.put(ViewIds.stub_h, 4);
        viewIndices.put(ViewIds.footer_stub, 5);
        viewIndices.put(ViewIds.content_layout, 7);
        viewIndices.put(ViewIds.logo_image, 8);
        viewIndices.put(ViewIds.stub_m, 9);
        viewIndices.put(ViewIds.stub_n, 10);
        viewIndices.put(ViewIds.stub_i, 11);
        viewIndices.put(ViewIds.banner_stub, 12);
        viewIndices.put(ViewIds.header_stub, 13);
        viewIndices.put(ViewIds.stub_b, 14);
        viewIndices.put(ViewIds.stub_d, 15);
        viewIndices.put(ViewIds.stub_k, 16);
        viewIndices.put(ViewIds.stub_g, 17);
        viewIndices.put(ViewIds.stub_c, 18);
        viewIndices.put(ViewIds.stub_e, 19);
    }

    public HomeCardsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The length 20 is one more than the highest slot index, 19, so every index in the table
        // fits in the array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 20, includedLayouts, viewIndices));
    }
    private HomeCardsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not in slot order. If
        // a slot number in the table changes, the matching cast in this list must change with it.
        // The zero is the observed local field count, which is consistent with onFieldChange never
        // reacting.
        super(bindingComponent, roots[0], 0
            , new ViewStubProxy((ViewStub) bindings[12])
            , (CardView) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (ConstraintLayout) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[13])
            , new ViewStubProxy((ViewStub) bindings[14])
            , (ImageView) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[18])
            , new ViewStubProxy((ViewStub) bindings[15])
            , new ViewStubProxy((ViewStub) bindings[19])
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[17])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[11])
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[16])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[9])
            , new ViewStubProxy((ViewStub) bindings[10])
            , (ConstraintLayout) bindings[6]
            );
        // Each proxy is given this binding as its container, so that once its stub is inflated it
        // can create a child binding that getBinding later returns to executeBindings.
        this.loadingStub.setContainingBinding(this);
        // This view's binding tag is no longer needed once the bindings array is built, so it is
        // cleared; the same is done for rootLayout below.
        this.cardView.setTag(null);
        this.emptyStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        this.retryStub.setContainingBinding(this);
        this.headerStub.setContainingBinding(this);
        this.footerStub.setContainingBinding(this);
        this.badgeStub.setContainingBinding(this);
        this.ratingStub.setContainingBinding(this);
        this.progressStub.setContainingBinding(this);
        this.labelStub.setContainingBinding(this);
        this.durationStub.setContainingBinding(this);
        this.titleStub.setContainingBinding(this);
        this.subtitleStub.setContainingBinding(this);
        this.descriptionStub.setContainingBinding(this);
        this.tagStub.setContainingBinding(this);
        this.overlayStub.setContainingBinding(this);
        this.rootLayout.setTag(null);
        // After the roots are tagged with this binding, invalidateAll requests the first pass, so
        // any stubs that are already inflated get bound even though no variable is ever set.
        setRootTag(roots);
        invalidateAll();
    }
    // Invalidate the dirty flags and request a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus non-zero matters, so the single bit 0x1 is enough. The lock matters
            // because executeBindings clears the same word.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding has no variables, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is cleared before the stubs are walked. An invalidateAll that lands during
            // the pass sets it again, so another pass stays pending instead of being wiped.
            this.dirtyFlags = 0;
        }
        // getBinding returns null for a stub that has not been inflated, so that stub is skipped.
        // Each inflated stub has its bindings run here, in this fixed order.
        if (this.loadingStub.getBinding() != null) {
            executeBindingsOn(this.loadingStub.getBinding());
        }
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.errorStub.getBinding() != null) {
            executeBindingsOn(this.errorStub.getBinding());
        }
        if (this.retryStub.getBinding() != null) {
            executeBindingsOn(this.retryStub.getBinding());
        }
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(this.headerStub.getBinding());
        }
        if (this.footerStub.getBinding() != null) {
            executeBindingsOn(this.footerStub.getBinding());
        }
        if (this.badgeStub.getBinding() != null) {
            executeBindingsOn(this.badgeStub.getBinding());
        }
        if (this.ratingStub.getBinding() != null) {
            executeBindingsOn(this.ratingStub.getBinding());
        }
        if (this.progressStub.getBinding() != null) {
            executeBindingsOn(this.progressStub.getBinding());
        }
        if (this.labelStub.getBinding() != null) {
            executeBindingsOn(this.labelStub.getBinding());
        }
        if (this.durationStub.getBinding() != null) {
            executeBindingsOn(this.durationStub.getBinding());
        }
        if (this.titleStub.getBinding() != null) {
            executeBindingsOn(this.titleStub.getBinding());
        }
        if (this.subtitleStub.getBinding() != null) {
            executeBindingsOn(this.subtitleStub.getBinding());
        }
        if (this.descriptionStub.getBinding() != null) {
            executeBindingsOn(this.descriptionStub.getBinding());
        }
        if (this.tagStub.getBinding() != null) {
            executeBindingsOn(this.tagStub.getBinding());
        }
        if (this.overlayStub.getBinding() != null) {
            executeBindingsOn(this.overlayStub.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
