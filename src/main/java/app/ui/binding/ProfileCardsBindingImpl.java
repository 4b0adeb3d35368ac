/*
 * Binds a layout with a card, an image, three constraint layouts and fifteen on-demand view stubs,
 * using HomeCardsLayoutBinding for its fields. mapBindings fills a 20-slot array from the id
 * table. The private constructor wraps each stub in a ViewStubProxy and hands every view to the
 * base. A locked dirty word tracks whether a pass is due. Since there are no variables, each pass
 * only re-executes the bindings of stubs that have already been inflated.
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

public class ProfileCardsBindingImpl extends HomeCardsLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the only index from 0 to 19 with no id entry. That view is placed by its binding
     * tag and becomes rootLayout, which is the only view whose tag the constructor clears.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // card_view maps to 1, so bindings[1] is cast to CardView and becomes cardView.
        // banner_stub maps to 19, and bindings[19] is wrapped as bannerStub, the first view
        // argument passed to the base.
        viewIndices.put(ViewIds.card_view, 1);
        viewIndices.put(ViewIds.content_layout, 2);
        viewIndices.put(ViewIds.logo_image, 3);
        viewIndices.put(ViewIds.stub_n, 4);
        viewIndices.put(ViewIds.stub_i, 5);
        viewIndices.put(ViewIds.header_stub, 6);
        viewIndices.put(ViewIds.stub_b, 7);
        viewIndices.put(ViewIds.stub_f, 8);
        viewIndices.put(ViewIds.stub_j, 9);
        viewIndices.put(ViewIds.stub_l, 10);
        viewIndices.put(ViewIds.stub_h, 11);
        viewIndices.put(ViewIds.footer_stub, 12);
        viewIndices.put(ViewIds.inner_layout, 13);
        viewIndices.put(ViewIds.stub_d, 14);
        viewIndices.put(ViewIds.stub_k, 15);
        viewIndices.put(ViewIds.stub_g, 16);
        viewIndices.put(ViewIds.stub_c, 17);
        viewIndices.put(ViewIds.stub_e, 18);
        viewIndices.put(ViewIds.banner_stub, 19);
    }

    public ProfileCardsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The length 20 is one past the highest index, 19, in the table above.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 20, includedLayouts, viewIndices));
    }
    private ProfileCardsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: bindings[19] comes first
        // as bannerStub, and bindings[0] comes seventh as rootLayout. Any edit to the table means
        // checking this list too.
        super(bindingComponent, roots[0], 0
            , new ViewStubProxy((ViewStub) bindings[19])
            , (CardView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[12])
            , (ConstraintLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[7])
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[17])
            , new ViewStubProxy((ViewStub) bindings[14])
            , new ViewStubProxy((ViewStub) bindings[18])
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[16])
            , new ViewStubProxy((ViewStub) bindings[11])
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[9])
            , new ViewStubProxy((ViewStub) bindings[15])
            , new ViewStubProxy((ViewStub) bindings[10])
            , new ViewStubProxy((ViewStub) bindings[4])
            , (ConstraintLayout) bindings[13]
            );
        // Every proxy gets this binding as its container, so the layout it inflates is bound with
        // this binding's component and shows up through getBinding.
        this.bannerStub.setContainingBinding(this);
        this.footerStub.setContainingBinding(this);
        this.headerStub.setContainingBinding(this);
        this.stubB.setContainingBinding(this);
        // Only the tag-placed root has its tag cleared; views placed by id are left untouched.
        this.rootLayout.setTag(null);
        this.stubC.setContainingBinding(this);
        this.stubD.setContainingBinding(this);
        this.stubE.setContainingBinding(this);
        this.stubF.setContainingBinding(this);
        this.stubG.setContainingBinding(this);
        this.stubH.setContainingBinding(this);
        this.stubI.setContainingBinding(this);
        this.stubJ.setContainingBinding(this);
        this.stubK.setContainingBinding(this);
        this.stubL.setContainingBinding(this);
        this.stubN.setContainingBinding(this);
        setRootTag(roots);
        // Sets the dirty word and asks for the first pass once every field is in place.
        invalidateAll();
    }
    // Invalidate the dirty flags and request a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use, because hasPendingBindings only checks for a non-zero
            // value.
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
        // There are no declared variables, so every id is accepted and ignored.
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
            // Cleared first, so a request that arrives mid-pass leaves the word set for one more
            // pass.
            this.dirtyFlags = 0;
        }
        // A null from getBinding means the stub is not inflated yet, so there is nothing under it
        // to bind.
        if (this.bannerStub.getBinding() != null) {
            executeBindingsOn(this.bannerStub.getBinding());
        }
        if (this.footerStub.getBinding() != null) {
            executeBindingsOn(this.footerStub.getBinding());
        }
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(this.headerStub.getBinding());
        }
        if (this.stubB.getBinding() != null) {
            executeBindingsOn(this.stubB.getBinding());
        }
        if (this.stubC.getBinding() != null) {
            executeBindingsOn(this.stubC.getBinding());
        }
        if (this.stubD.getBinding() != null) {
            executeBindingsOn(this.stubD.getBinding());
        }
        if (this.stubE.getBinding() != null) {
            executeBindingsOn(this.stubE.getBinding());
        }
        if (this.stubF.getBinding() != null) {
            executeBindingsOn(this.stubF.getBinding());
        }
        if (this.stubG.getBinding() != null) {
            executeBindingsOn(this.stubG.getBinding());
        }
        if (this.stubH.getBinding() != null) {
            executeBindingsOn(this.stubH.getBinding());
        }
        if (this.stubI.getBinding() != null) {
            executeBindingsOn(this.stubI.getBinding());
        }
        if (this.stubJ.getBinding() != null) {
            executeBindingsOn(this.stubJ.getBinding());
        }
        if (this.stubK.getBinding() != null) {
            executeBindingsOn(this.stubK.getBinding());
        }
        if (this.stubL.getBinding() != null) {
            executeBindingsOn(this.stubL.getBinding());
        }
        if (this.stubN.getBinding() != null) {
            executeBindingsOn(this.stubN.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
