package app.databinding2;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

/**
 * Settings screen with the terms-of-use include; its only binding work is passing the view model
 * down to that include.
 */
public class SettingsTermsBinding extends SettingsBinding {

    private static final ViewDataBinding.i_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.i_2(4);
        // The include fills slot 1. Slots 2 and 3 are the title and the divider, and slot 0 is the
        // root.
        includedLayouts.a(0, 
            new String[] {"terms_of_use_tv"},
            new int[] {1},
            new int[] { AppResourceIds.termsOfUseTv});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.resId2131429301, 2);
        viewsWithIds.put(ResourceIds.resId2131429302, 3);
    }
    private long mDirtyFlags = -1L;
    private final SettingsTextBinding termsOfUse;
    
    public SettingsTermsBinding(f_2 bindable, View root) {
        this(bindable, root, ViewDataBinding.r0(bindable, root, 4, includedLayouts, viewsWithIds));
    }
    private SettingsTermsBinding(f_2 bindable, View root, Object[] bindings) {
        // 0 observed local fields, so t0 always returns false and changes inside termsOfUse set no
        // bit here; d0 asks termsOfUse directly instead.
        super(bindable, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[2]
            , (View) bindings[3]
            );
        this.root.setTag(null);
        this.termsOfUse = (SettingsTextBinding) bindings[1];
        E0(this.termsOfUse);
        K0(root);
        l0();
    }
    
    @Override
    public boolean d0() {
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (termsOfUse.d0())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean O0(int variableID, Object value)
    {
        boolean variableSet = true;
        if (CharCodes.CHAR_176 == variableID) {
            setViewModel((OttSettingsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void I0(LifecycleOwner lifecycleOwner)
    {
        // The include gets the same lifecycle owner as this binding.
        super.I0(lifecycleOwner);
        this.termsOfUse.I0(lifecycleOwner);
    }
    
    @Override
    public void l0() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask, so the first pass hands the view model, even when null,
                // to the include.
                this.mDirtyFlags = 0x2;
        }
        this.termsOfUse.l0();
        z0();
    }
    
    @Override
    protected boolean t0(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void G() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OttSettingsViewModel viewModel = this.viewModel;
        // 0x3 = viewModel (0x1) + initial (0x2).
        if ((dirtyFlags & 0x3) != 0) {
        
            this.termsOfUse.setViewModel(viewModel);
        }
        L(this.termsOfUse);
    }
    @Override
    public void setViewModel(OttSettingsViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this) {
                this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.z0();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
