/*
 * Concrete SettingsTextBinding that writes two strings from an OttSettingsViewModel into text
 * views. The terms-and-conditions URL flow, observed in slot 0 with bit 0x1, fills textFour. The
 * privacy policy URL flow, in slot 1 with bit 0x2, fills textTwo. setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock and, through
 * the masks 0xd and 0xe, refreshes only the flow and view whose bits are set.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class SettingsTextBindingImpl extends SettingsTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 3 and 4. Slots 0 to 2 are absent from this table and are cast in the
        // private constructor, slot 0 being the root ConstraintLayout.
        sViewsWithIds.put(ResourceIds.bodyText1, 3);
        sViewsWithIds.put(ResourceIds.bodyText2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates five slots, indices 0 to 4, which mapBindings fills from the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 2 covers the two observed flows. The casts must match the
        // layout's view types or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The root ConstraintLayout is kept in this class's private field, not in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textFour.setTag(null);
        // setRootTag stores this binding on root, and invalidateAll then queues the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits: 0x8 alone satisfies both 0xd and 0xe, so both
                // texts are set.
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
     * Only CharCodes.CHAR_176 is accepted; other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (CharCodes.CHAR_176 == variableId) {
            setViewModel((tv.tou.android.settings.viewmodels.OttSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x4 is set, so the pass this triggers reads the new model. A
     * null model sets both texts to null.
     */
    @Override
    public void setViewModel(@Nullable tv.tou.android.settings.viewmodels.OttSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    /**
     * Returns true only when a dirty bit was set, which makes ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers with the terms-and-conditions URL flow. Bit
     * 0x1 therefore updates textFour.
     */
    private boolean onChangeModelTitle(StateFlow<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, registered with the privacy policy URL flow. Bit 0x2 therefore updates
     * textTwo.
     */
    private boolean onChangeModelSubtitle(StateFlow<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving
        // mid-bind are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termsAndConditionsUrlGet = null;
        tv.tou.android.settings.viewmodels.OttSettingsViewModel settingsViewModel = mViewModel;
        StateFlow<java.lang.String> modelTermsAndConditionsUrlGet = null;
        java.lang.String privacyPolicyUrlGet = null;
        StateFlow<java.lang.String> modelPrivacyPolicyUrlGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. Example: a new privacy policy value sets only 0x2, and 0x2 &
            // 0xd = 0, so the terms flow is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.getTermsAndConditionsUrl()
                    modelTermsAndConditionsUrlGet = settingsViewModel.getTermsAndConditionsUrl();
                }
                // Registering null drops any earlier observation in slot 0; a new flow replaces
                // the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelTermsAndConditionsUrlGet);


                if (modelTermsAndConditionsUrlGet != null) {
                    // read settingsViewModel.getTermsAndConditionsUrl().getValue()
                    termsAndConditionsUrlGet = modelTermsAndConditionsUrlGet.getValue();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2. With flags 0x2, 0x2 & 0xe = 0x2, so the privacy policy flow
            // is re-read and re-registered in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.getPrivacyPolicyUrl()
                    modelPrivacyPolicyUrlGet = settingsViewModel.getPrivacyPolicyUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelPrivacyPolicyUrlGet);


                if (modelPrivacyPolicyUrlGet != null) {
                    // read settingsViewModel.getPrivacyPolicyUrl().getValue()
                    privacyPolicyUrlGet = modelPrivacyPolicyUrlGet.getValue();
                }
            }
        }
        // textTwo is written under the same 0xe mask as the privacy policy read, so its null
        // initial value is never applied on a pass that skipped that read.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textTwo, privacyPolicyUrlGet);
        }
        // textFour follows the 0xd mask of the terms read.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textFour, termsAndConditionsUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
