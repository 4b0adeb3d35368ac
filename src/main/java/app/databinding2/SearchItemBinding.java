/*
 * Binds a boolean searchEnabled flag and an OttSearchViewModel onto a search layout. The flag
 * shows or hides the root layout, and a click on the action button calls refreshSearch on the
 * current model. Setters mark dirty bits under the lock and request a rebind. executeBindings
 * applies visibility when the flag bit or the full-rebind bit is set, and attaches the click
 * callback only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickHandler;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;

import tv.tou.android.shared.search.viewmodels.OttSearchViewModel;

public class SearchItemBinding extends SearchBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places the views with these ids in slots 2 and 3, which the private
        // constructor hands to the base as the image view and the message view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.searchImage, 2);
        sViewsWithIds.put(ResourceIds.searchMessage, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.Button actionButton;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag: bit 0 = searchEnabled, bit 1 = viewModel, bit 2 = full rebind
    private  long dirtyFlags = -1L;

    public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean searchEnabled = false;
        int viewVISIBLEViewGONESearchEnabled = 0;

        // 0x5 is searchEnabled or full rebind. A viewModel change alone (0x2) matches no mask
        // here, because the model is read only when the button is clicked.
        if ((dirtyFlags & 0x5L) != 0) {

                searchEnabled = this.searchEnabled;
            if((dirtyFlags & 0x5L) != 0) {
                viewVISIBLEViewGONESearchEnabled = VisibilityUtils.visibilityIfVisible(searchEnabled);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(viewVISIBLEViewGONESearchEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, which the constructor guarantees
            // through invalidateAll.
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (CharCodes.CHAR_92 == variableId) {
            // Casting to boolean unboxes the value, so a null variable for this id throws
            // NullPointerException.
            setSearchEnabled((boolean) variable);
        }
        else if (CharCodes.CHAR_176 == variableId) {
            setViewModel((OttSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchEnabled(boolean SearchEnabled) {
            this.searchEnabled = SearchEnabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_92);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        OttSearchViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set the click does nothing; sourceId is ignored because only one callback
        // exists.
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshSearch();
        }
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
    public void setViewModel(OttSearchViewModel ViewModel) {
            this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base is built with 0 local fields, so nothing is registered for change
        // reports.
        return false;
    }

    private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the base. Slots 0 and 1 stay here as the root layout, whose
        // visibility is bound, and the action button.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass has a callback to attach.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
