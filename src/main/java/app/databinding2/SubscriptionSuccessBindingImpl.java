/*
 * Concrete binding for the subscription-success layout that routes its button to the view model's
 * onContinueClick. The private constructor takes four views from mapBindings, keeps the root
 * locally, and passes the button and two texts up. A ClickHandler built with id 1 forwards clicks
 * to _internalCallbackOnClick, which reads the current view model at click time. Dirty bit 1 marks
 * a new view model and bit 2 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import callbacks.ClickHandler;
import resources.BindingIds;
import app.resources3.ResourceIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel;

public class SubscriptionSuccessBindingImpl extends SubscriptionSuccessBinding3 implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final View.OnClickListener continueClickListener;
    private long dirtyFlags;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    static {
        // Slots 0 and 1, the root and the button, are found by binding tags, so only the two texts
        // are listed.
        sViewsWithIds.put(ResourceIds.successSubtitleText, 2);
        sViewsWithIds.put(ResourceIds.successTitleText, 3);
    }

    public SubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the listener is attached once per full rebind. A
        // new view model needs no re-attach because the click reads this.viewModel.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.continueClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((SubscriptionSuccessViewModel)variable);
            return true;
        }
        return false;
    }

    @Override // callbacks.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SubscriptionSuccessViewModel subscriptionSuccessViewModel = this.viewModel;
        // A click with no view model set does nothing.
        if (subscriptionSuccessViewModel != null) {
            subscriptionSuccessViewModel.onContinueClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(SubscriptionSuccessViewModel subscriptionSuccessViewModel) {
        this.viewModel = subscriptionSuccessViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 (successTitleText) goes to titleText and slot 2 (successSubtitleText) to
        // subtitleText, matching the superclass parameter order.
        super(bindingComponent, view, 0, (MaterialButton) objArr[1], (MaterialTextView) objArr[3], (MaterialTextView) objArr[2]);
        // Temporary; invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the requested bit-2 pass has a listener to attach.
        this.continueClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
