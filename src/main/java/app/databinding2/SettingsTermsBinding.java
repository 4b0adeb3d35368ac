/*
 * Settings binding that passes its OttSettingsViewModel down to an included terms-of-use binding
 * and observes no fields of its own. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then hands the model to the include and runs the include's pending work. The
 * lifecycle owner, invalidation and pending-state checks are forwarded to the include as well.
 */
package app.databinding2;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public class SettingsTermsBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the terms include, and 2 and 3 the title and
        // divider found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"terms_of_use_tv"},
            new int[] {1},
            new int[] { AppResourceIds.termsOfUseTv});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.resId2131429301, 2);
        viewsWithIds.put(ResourceIds.resId2131429302, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * This include is held only in this class, not in the superclass, so this class forwards the
     * lifecycle owner, invalidation and binding to it.
     */
    private final SettingsTextBinding termsOfUse;
    
    public SettingsTermsBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 4, includedLayouts, viewsWithIds));
    }
    private SettingsTermsBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count is 0: no field is observed, so onFieldChange always returns false.
        super(bindable, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[2]
            , (View) bindings[3]
            );
        this.root.setTag(null);
        this.termsOfUse = (SettingsTextBinding) bindings[1];
        setContainedBinding(this.termsOfUse);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (termsOfUse.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableID, Object value)
    {
        boolean variableSet = true;
        // Only the id in CharCodes.CHAR_176 is handled; other ids return false.
        if (CharCodes.CHAR_176 == variableID) {
            setViewModel((OttSettingsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        this.termsOfUse.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial bit. Together with setViewModel's 0x1 it makes up the 0x3
                // mask that executeBindings tests.
                this.mDirtyFlags = 0x2;
        }
        this.termsOfUse.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OttSettingsViewModel viewModel = this.viewModel;
        // Either bit triggers the hand-off, so the include receives the model after setViewModel
        // and again after each invalidateAll, even when the model is null.
        if ((dirtyFlags & 0x3) != 0) {
        
            this.termsOfUse.setViewModel(viewModel);
        }
        // The include's own pending work runs on every pass, even when neither bit was set.
        executeBindingsOn(this.termsOfUse);
    }
    @Override
    public void setViewModel(OttSettingsViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this) {
                this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
