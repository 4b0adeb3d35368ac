/*
 * Concrete text-row binding that only locates the root, title, indicator and container views and
 * stores an EndpointSwitchViewModel. No view property is bound. executeBindings just clears the
 * pending flags, and setViewModel stores the model without registering it or requesting a rebind.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.easteregg2.EndpointSwitchViewModel;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;

public class TextRowBindingImpl extends TextRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, indicator and container go to slots 1, 2 and 3; the root is slot 0.
        sViewsWithIds.put(EasterEggDestinations.rowTitle, 1);
        sViewsWithIds.put(EasterEggDestinations.rowIndicator, 2);
        sViewsWithIds.put(EasterEggDestinations.rowContainer, 3);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EndpointSwitchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, so the views are
     * not touched.
     */
    public void setViewModel(EndpointSwitchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EndpointSwitchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(EndpointSwitchViewModel viewModel, int fieldId) {
        // Sets bit 0x1 on a BR._all change of whatever is registered under id 0.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private TextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: indicator comes from slot 2, title from
        // slot 1 and container from slot 3, matching sViewsWithIds.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (MaterialTextView) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one pending bit so the first pass after construction runs and clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
