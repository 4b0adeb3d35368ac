/*
 * Binds a layout with a card, an image, a frame layout, a divider, three constraint layouts and
 * seventeen view stubs, and wires them into SettingsLayoutBinding. The id table spreads these
 * views over a 24-slot array. The private constructor casts or wraps each slot and passes it on by
 * position, and every stub proxy is linked back to this binding. A single dirty word under the
 * instance lock marks a pending pass. Because the layout declares no variables, each pass only
 * forwards to the bindings of stubs that have been inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import ids.ViewIds;

public class SettingsBindingImpl extends SettingsLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Indices 1 to 23 each appear exactly once. Slot 0 is absent, so mapBindings places that view
     * by its binding tag, and it ends up as rootLayout, whose tag the constructor clears.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        viewIndices.put(ViewIds.card_view, 1);
        viewIndices.put(ViewIds.content_layout, 2);
        viewIndices.put(ViewIds.logo_image, 3);
        viewIndices.put(ViewIds.stub_m, 4);
        viewIndices.put(ViewIds.stub_n, 5);
        viewIndices.put(ViewIds.stub_i, 6);
        viewIndices.put(ViewIds.banner_stub, 7);
        viewIndices.put(ViewIds.header_stub, 8);
        viewIndices.put(ViewIds.stub_b, 9);
        // Slot 10 is later cast only to View, so any widget type carrying this id fits the divider
        // field.
        viewIndices.put(ViewIds.divider, 10);
        viewIndices.put(ViewIds.inner_layout, 11);
        viewIndices.put(ViewIds.stub_d, 12);
        viewIndices.put(ViewIds.stub_k, 13);
        viewIndices.put(ViewIds.stub_g, 14);
        viewIndices.put(ViewIds.stub_c, 15);
        viewIndices.put(ViewIds.stub_e, 16);
        viewIndices.put(ViewIds.stub_a, 17);
        // frame_layout goes to slot 18 and is read back as (FrameLayout) bindings[18]. A view of
        // another type under this id would fail that cast with ClassCastException.
        viewIndices.put(ViewIds.frame_layout, 18);
        viewIndices.put(ViewIds.stub_f, 19);
        viewIndices.put(ViewIds.stub_j, 20);
        viewIndices.put(ViewIds.stub_l, 21);
        viewIndices.put(ViewIds.stub_h, 22);
        viewIndices.put(ViewIds.footer_stub, 23);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The length 24 covers slots 0 to 23, one more than the largest index in the table.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 24, includedLayouts, viewIndices));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Positions follow SettingsLayoutBinding's parameters: bindings[7] comes first as
        // bannerStub, bindings[0] is eighteenth as rootLayout, and bindings[10] is last as
        // divider. The zero local-field count matches onFieldChange ignoring every change.
        super(bindingComponent, roots[0], 0
            , new ViewStubProxy((ViewStub) bindings[7])
            , (CardView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[18]
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[17])
            , new ViewStubProxy((ViewStub) bindings[9])
            , (ImageView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[15])
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[16])
            , new ViewStubProxy((ViewStub) bindings[19])
            , new ViewStubProxy((ViewStub) bindings[14])
            , new ViewStubProxy((ViewStub) bindings[22])
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[20])
            , (ConstraintLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[13])
            , new ViewStubProxy((ViewStub) bindings[21])
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[5])
            , (ConstraintLayout) bindings[11]
            , (View) bindings[10]
            );
        // All seventeen proxies get this binding as their container, so a later inflation is bound
        // through this binding's component. The single setTag call among these lines targets the
        // root layout, not a stub.
        this.bannerStub.setContainingBinding(this);
        this.footerStub.setContainingBinding(this);
        this.headerStub.setContainingBinding(this);
        this.stubA.setContainingBinding(this);
        this.stubB.setContainingBinding(this);
        this.stubC.setContainingBinding(this);
        this.stubD.setContainingBinding(this);
        this.stubE.setContainingBinding(this);
        this.stubF.setContainingBinding(this);
        this.stubG.setContainingBinding(this);
        this.stubH.setContainingBinding(this);
        this.stubI.setContainingBinding(this);
        this.stubJ.setContainingBinding(this);
        this.rootLayout.setTag(null);
        this.stubK.setContainingBinding(this);
        this.stubL.setContainingBinding(this);
        this.stubM.setContainingBinding(this);
        this.stubN.setContainingBinding(this);
        // The root views are tagged with this binding, and then the first pass is requested.
        setRootTag(roots);
        invalidateAll();
    }
    // Invalidate the dirty flags and request a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 outright; the other methods only test zero versus non-zero.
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
        // Ignores both the id and the value and reports success for every id.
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
            // Reset before the stubs are visited, so a request made while they run is kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so an uninflated stub costs only this
        // check.
        if (this.bannerStub.getBinding() != null) {
            executeBindingsOn(this.bannerStub.getBinding());
        }
        if (this.footerStub.getBinding() != null) {
            executeBindingsOn(this.footerStub.getBinding());
        }
        if (this.headerStub.getBinding() != null) {
            executeBindingsOn(this.headerStub.getBinding());
        }
        if (this.stubA.getBinding() != null) {
            executeBindingsOn(this.stubA.getBinding());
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
        if (this.stubM.getBinding() != null) {
            executeBindingsOn(this.stubM.getBinding());
        }
        if (this.stubN.getBinding() != null) {
            executeBindingsOn(this.stubN.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
