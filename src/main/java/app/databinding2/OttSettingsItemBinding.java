/*
 * Concrete binding for a settings-list layout that maps the title, divider and list by id and the
 * other two views by tag, then attaches a click listener to the icon view. Only the click listener
 * drives rebinding: the view model is stored but sets no flag, and no observable fields are
 * registered.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.BR;
import app.resources3.ResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public class OttSettingsItemBinding extends SettingsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Binding indexes for views found by id: title 2, divider 3, list 4; indexes 0 and 1 are
     * resolved from tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.settingsTitle, 2);
        sViewsWithIds.put(ResourceIds.settingsDivider, 3);
        sViewsWithIds.put(ResourceIds.settingsList, 4);
    }
    public OttSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OttSettingsItemBinding(DataBindingComponent bindingComponent, View root
, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which executeBindings checks together with the
                // listener bit.
                mDirtyFlags = 0x4L;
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
        // Returns true for the clickListener and viewModel ids and false for any other id, leaving
        // state untouched.
        boolean variableSet = true;
            if (BR.clickListener == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((OttSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1 and requests a rebind so the next pass reattaches the listener to the
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OttSettingsViewModel ViewModel) {
        // Stores the view model only; no flag is set and no rebind is requested, so this call
        // alone causes no binding pass.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = null;


            // read clickListener
            clickListener = this.clickListener;

        // 0x5 is the listener bit 0x1 plus invalidate-all 0x4. After construction the flags are
        // 0x4, so the icon gets the current listener, or null if none was set.
        if ((dirtyFlags & 0x5L) != 0) {

            icon.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
