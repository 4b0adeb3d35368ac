package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ott.category.OttCategoryFilterUiState;
import filter.callback.FilterListener;
import resources.BR;

/**
 * Binds an OttCategoryFilterUiState and a FilterListener onto a single Button that is also the
 * layout root. setModel marks bit 1 and updates the button title. setActionHandler marks bit 2 but
 * changes no view, because the handler is read only when a click arrives. invalidateAll marks bit
 * 4, which sets the title and installs the ClickHandler that routes clicks to
 * _internalCallbackOnClick.
 */
public class ItemButtonBindingImpl extends ItemButtonBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBinding;
    @Nullable
    private static final SparseIntArray viewsById;

    static {
        includedBinding = null;
        viewsById = null;
    }

    /**
     * Starts with every bit set, so pending work is reported until the first binding pass.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;

    public ItemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot: the Button itself is the root view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedBinding, viewsById));
    }

    private ItemButtonBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        super(bindingComponent, rootView, 0, (Button) objects[0]);
        // Tags are cleared after mapBindings has used them to find the view.
        button.setTag(null);
        setRootTag(rootView);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above the two setter bits and is included in mask 5, so a full
            // invalidation sets both the listener and the title.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OttCategoryFilterUiState model;
        String title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        model = this.model;

        // 5 is bit 1 or 4. For example, after setActionHandler alone, dirtyFlags is 2, so 2 & 5
        // and 2 & 4 are both 0 and no view is touched.
        if ((dirtyFlags & 5) == 0 || model == null) {
            title = null;
        } else {
            title = model.getTitle();
        }
        if ((dirtyFlags & 4) != 0) {
            // Only full invalidations install the listener, which is enough because it is created
            // once and is final.
            button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            // With a null model this passes a null title.
            TextViewBindingAdapter.setText(button, title);
        }
    }

    @Override
    public void setModel(@Nullable OttCategoryFilterUiState model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable FilterListener actionHandler) {
        // Marks bit 2. No mask in executeBindings tests bit 2, so this only records the handler
        // and schedules a pass.
        this.actionHandler = actionHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((OttCategoryFilterUiState) variable);
        } else if (BR.actionHandler == variableId) {
            setActionHandler((FilterListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time. The model is handed to onFilter even when it is
        // null, while a null handler makes the click a no-op.
        final OttCategoryFilterUiState model = this.model;
        final FilterListener actionHandler = this.actionHandler;

        if (actionHandler != null) {
            actionHandler.onFilter(model);
        }
    }
}
