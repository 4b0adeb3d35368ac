/*
 * Concrete AccountPagerBinding that shows or hides a frame layout according to a
 * purchase-in-progress StateFlow taken from the billing view model. Setting the billing model sets
 * dirty bit 0x2. A new value on the observed flow arrives through onFieldChange and sets 0x1, and
 * invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock, re-reads the
 * flow when any of them is set, re-registers it in local slot 0 and applies the resulting
 * visibility. Every read and write of mDirtyFlags synchronizes on this binding.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.ui.converters.VisibilityUtils;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class BillingBindingImpl extends AccountPagerBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 6 of the bindings array. Slots 0 and 1 are not listed, but
        // the private constructor still casts them: the root ConstraintLayout and the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.billingPager, 2);
        sViewsWithIds.put(ResourceIds.changeButton, 3);
        sViewsWithIds.put(ResourceIds.optionsButton, 4);
        sViewsWithIds.put(ResourceIds.billingDivider, 5);
        sViewsWithIds.put(ResourceIds.swipeView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates seven slots, indices 0 to 6, which mapBindings fills from the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the purchase-in-progress flow, is observed.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the two views that executeBindings writes to. setRootTag then stores
        // this binding on root, and invalidateAll queues the first bind.
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: 0x8 alone is enough because the 0xb mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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

    /**
     * CharCodes.CHAR_21 selects the billing model and CharCodes.CHAR_176 the account model. Any
     * other id returns false, so the caller can tell this layout has no such variable. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (CharCodes.CHAR_21 == variableId) {
            setBillingViewModel((tv.tou.android.authentication.viewmodels.AccountBillingViewModel) variable);
        }
        else if (CharCodes.CHAR_176 == variableId) {
            setAccountViewModel((tv.tou.android.authentication.viewmodels.OttAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x2 is set, so the bind pass this triggers reads the new
     * model. A null model leaves the flow null, and the frame then gets the visibility for false.
     */
    @Override
    public void setBillingViewModel(@Nullable tv.tou.android.authentication.viewmodels.AccountBillingViewModel BillingViewModel) {
        this.billingViewModel = BillingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_21);
        super.requestRebind();
    }
    @Override
    public void setAccountViewModel(@Nullable tv.tou.android.authentication.viewmodels.OttAccountViewModel AccountViewModel) {
        this.accountViewModel = AccountViewModel;
    }

    /**
     * Returns true only when a dirty bit was set; that return value is what makes ViewDataBinding
     * schedule a rebind for an observed change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id CharCodes.CHAR_0 sets bit 0x1; any other id is ignored.
     */
    private boolean onChangeModelEnabled(StateFlow<java.lang.Boolean> ModelEnabled, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // mid-bind therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<java.lang.Boolean> modelEnabledGet = null;
        tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel billingViewModel = this.billingViewModel;
        java.lang.Boolean modelEnabledGetGet = null;
        int visibilityIfVisibleModelEnabledGetIntUnboxH = 0;

        // 0xb is 0x8 | 0x2 | 0x1. Example: after setBillingViewModel alone the flags are 0x2, and
        // 0x2 & 0xb = 0x2, so the flow is fetched, re-registered and read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (billingViewModel != null) {
                    // read billingViewModel.getPurchaseInProgress()
                    modelEnabledGet = billingViewModel.getPurchaseInProgress();
                }
                // Registering null when there is no model drops any earlier observation in slot 0;
                // registering a new flow replaces the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelEnabledGet);


                if (modelEnabledGet != null) {
                    // read billingViewModel.getPurchaseInProgress().getValue()
                    modelEnabledGetGet = modelEnabledGet.getValue();
                }


                // a null value counts as false
                visibilityIfVisibleModelEnabledGetIntUnboxH = VisibilityUtils.visibilityIfVisible(
                androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGetGet));
        }
        // Uses the same mask as the computation above, so the frame is changed only when a fresh
        // visibility was computed and never receives the 0 initial value.
        if ((dirtyFlags & 0xbL) != 0) {

            this.frameLayout.setVisibility(visibilityIfVisibleModelEnabledGetIntUnboxH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
