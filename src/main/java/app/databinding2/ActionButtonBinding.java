/*
 * Turns clicks on a single button inside a ConstraintLayout into a season-change call.
 * setViewModel and setListener each store their value, set one dirty bit and request a rebind.
 * executeBindings only attaches the shared ClickHandler, and only after a full invalidation. When
 * the button is clicked, the current view model and listener are read at that moment, so later
 * setter calls take effect without re-binding the button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.CharCodes;
import callback.ClickHandler;
import ott.show.state.ViewData;
import app.seasons.ClickListener;

public class ActionButtonBinding extends ButtonBinding4 implements ClickHandler.Listener {

    /**
     * There are no includes and no id map, so mapBindings fills its two slots from tagged views
     * only: slot 0 is the root layout and slot 1 the button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks the view model, bit 2 the listener and bit 4 a full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 4.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (Button) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because this
        // binding creates a single ClickHandler.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two handled here returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (CharCodes.CHAR_93 == variableId) {
            setViewModel((ViewData) variable);
        } else if (CharCodes.CHAR_129 != variableId) {
            return false;
        } else {
            setListener((ClickListener) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(ViewData viewData) {
        this.viewModel = viewData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_93);
        super.requestRebind();
    }

    @Override
    public void setListener(ClickListener clickListener2) {
        this.listener = clickListener2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener. Changes to bits 1 or 2 alone need no
        // view update, because the click reads the fields when it fires.
        if ((flags & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ViewData viewData = this.viewModel;
        ClickListener clickListener2 = this.listener;
        // Nothing happens unless both values are set; for example, a click before setListener has
        // run is dropped.
        if (clickListener2 != null && viewData != null) {
            clickListener2.onSeasonChanged(viewData.getSeasonNumber());
        }
    }
}
