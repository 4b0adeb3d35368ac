/*
 * Concrete SettingsPanelBinding that writes two strings from an OttSettingsViewModel into text
 * views. The accessibility comments URL flow fills textTwo and the accessibility URL flow fills
 * textFive. Each flow is observed in its own local slot, 0 and 1, and a new value sets bit 0x1 or
 * 0x2; setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the bits
 * under the lock, then re-reads and writes only the parts whose masks match. A change in one flow
 * therefore leaves the other view untouched.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class SettingsBindingImpl extends SettingsPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 3 to 6. Slots 0 to 2 are absent from this table and are cast from
        // bindings[0], [1] and [2] in the private constructor.
        sViewsWithIds.put(ResourceIds.descriptionText1, 3);
        sViewsWithIds.put(ResourceIds.descriptionText2, 4);
        sViewsWithIds.put(ResourceIds.divider, 5);
        sViewsWithIds.put(ResourceIds.titleText1, 6);
    }

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates seven slots, indices 0 to 6, which mapBindings fills from the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 2 covers the two observed flows, slots 0 and 1. Each cast must
        // match the view type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears tags only on the three views this binding writes or holds directly. setRootTag
        // then stores this binding on root.
        this.textTwo.setTag(null);
        this.textFive.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 0x8, which both the 0xd and 0xe masks include, so both
        // texts are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, since 0x8 alone triggers every branch of
                // executeBindings.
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
     * Only CharCodes.CHAR_176 is accepted, so any other id returns false. A value that is not an
     * OttSettingsViewModel throws ClassCastException at the cast.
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
     * Storing the model before setting 0x4 ensures the triggered pass sees it. A null model gives
     * null flows, so both texts are set to null.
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
                return onChangeModelHeading((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers with the accessibility comments URL flow.
     * Bit 0x1 therefore re-reads that flow and updates textTwo.
     */
    private boolean onChangeModelHeading(StateFlow<java.lang.String> ModelHeading, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which is registered with the accessibility URL flow. Bit 0x2 therefore
     * updates textFive.
     */
    private boolean onChangeModelDescription(StateFlow<java.lang.String> ModelDescription, int fieldId) {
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
        // Takes a snapshot of the flags and clears them in one locked step, so a change arriving
        // during the bind sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accessibilityCommentsUrlGet = null;
        tv.tou.android.settings.viewmodels.OttSettingsViewModel settingsViewModel = mViewModel;
        java.lang.String accessibilityUrlGet = null;
        StateFlow<java.lang.String> modelAccessibilityCommentsUrlGet = null;
        StateFlow<java.lang.String> modelAccessibilityUrlGet = null;

        // 0xf is the union of all four bits and guards both inner branches.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. Example: a new accessibility URL value sets only 0x2, and
            // 0x2 & 0xd = 0, so this flow is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.getAccessibilityCommentsUrl()
                    modelAccessibilityCommentsUrlGet = settingsViewModel.getAccessibilityCommentsUrl();
                }
                // Registering null drops any earlier observation in slot 0; a new flow replaces
                // the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelAccessibilityCommentsUrlGet);


                if (modelAccessibilityCommentsUrlGet != null) {
                    // read settingsViewModel.getAccessibilityCommentsUrl().getValue()
                    accessibilityCommentsUrlGet = modelAccessibilityCommentsUrlGet.getValue();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2. Example: with flags 0x2, 0x2 & 0xe = 0x2, so the
            // accessibility URL flow is re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.getAccessibilityUrl()
                    modelAccessibilityUrlGet = settingsViewModel.getAccessibilityUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelAccessibilityUrlGet);


                if (modelAccessibilityUrlGet != null) {
                    // read settingsViewModel.getAccessibilityUrl().getValue()
                    accessibilityUrlGet = modelAccessibilityUrlGet.getValue();
                }
            }
        }
        // Uses the same mask as the read, so textTwo is written only when its value was just
        // computed. Otherwise the null default would blank it.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textTwo, accessibilityCommentsUrlGet);
        }
        // Writes textFive under the 0xe mask, matching the branch that read its value.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textFive, accessibilityUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
