/*
 * Concrete binding for the account layout that wires its dismiss button to the view model's
 * refresh. The private constructor takes five views from mapBindings, keeps the root and the
 * button locally, and passes the image and two texts up. One ClickHandler built with id 1 forwards
 * button clicks to _internalCallbackOnClick, which reads the current view model at click time.
 * Dirty bit 1 marks a new view model and bit 2 a full invalidation.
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

import callbacks.ClickHandler;
import resources.BindingIds;
import app.resources3.ResourceIds;
import tv.tou.android.myaccount.viewmodels.OttMyAccountViewModel;

public class MyAccountBindingImpl extends MyAccountBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final View.OnClickListener dismissClickListener;
    private long dirtyFlags;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private final Button dismissButton;

    static {
        // Slots 0 and 1, the root and the dismiss button, are absent because mapBindings finds
        // them by binding tags.
        sViewsWithIds.put(ResourceIds.accountImage, 2);
        sViewsWithIds.put(ResourceIds.accountTitleText, 3);
        sViewsWithIds.put(ResourceIds.accountSubtitleText, 4);
    }

    public MyAccountBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 attaches the listener, so that happens once per invalidateAll. A new view
        // model needs no re-attach because the click reads this.mViewModel.
        if ((j & 2) != 0) {
            this.dismissButton.setOnClickListener(this.dismissClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((OttMyAccountViewModel)variable);
            return true;
        }
        return false;
    }

    /**
     * sourceId is the id given to ClickHandler, which is 1. With a single handler it is not checked.
     */
    @Override // callbacks.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OttMyAccountViewModel ottMyAccountViewModel = this.mViewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        if (ottMyAccountViewModel != null) {
            ottMyAccountViewModel.refresh();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, which executeBindings ignores anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(OttMyAccountViewModel ottMyAccountViewModel) {
        // Setting bit 1 still requests a rebind and keeps hasPendingBindings true until that pass
        // clears it.
        this.mViewModel = ottMyAccountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private MyAccountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // objArr[4] is passed before objArr[3], so the superclass parameter order, not the slot
        // number, decides which text field each one fills.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        // Temporary; invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        Button button = (Button) objArr[1];
        this.dismissButton = button;
        button.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the requested bit-2 pass has a listener to attach.
        this.dismissClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
