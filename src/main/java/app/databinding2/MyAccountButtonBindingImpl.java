/*
 * Binds a layout with one button that reports a season number to a ClickListener when clicked. The
 * two variables, a ViewData and a ClickListener, are only stored by their setters. Clicks go
 * through a ClickHandler that calls back into _internalCallbackOnClick with id 1. executeBindings
 * only attaches that click handler; the variables are read at click time, so changing them needs
 * no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickHandler;
import app.seasons.ClickListener;
import app.resources3.CharCodes;
import ott.show.state.ViewData;

public class MyAccountButtonBindingImpl extends ButtonBinding4 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sparseIds = null;

    private static final SparseIntArray sparseIdsTwo = null;


    /**
     * Dirty bits: 1 view model, 2 listener, 4 initial bind. Read and written only inside
     * synchronized (this).
     */
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickCallback;


    public MyAccountButtonBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // Passes null include and id tables, so mapBindings finds both views, the root and the
        // button, only by their binding tags.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sparseIds, sparseIdsTwo));
    }


    private MyAccountButtonBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Field count 0: nothing is observed, which is why onFieldChange always returns false.
        super(dataBindingComponent, root, 0, (Button) bindings[1]);
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableID, Object value) {
        if (CharCodes.CHAR_93 == variableID) {
            setViewModel((ViewData) value);
        } else if (CharCodes.CHAR_129 == variableID) {
            setListener((ClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int bindingType) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy2;
        synchronized (this) {
            dirtyFlagsCopy2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4, set by invalidateAll, attaches the click handler; bits 1 and 2 from the
        // setters are cleared here without touching the views.
        if ((4 & dirtyFlagsCopy2) != 0) {
            this.button.setOnClickListener(this.clickCallback);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void setViewModel(ViewData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_93);
        super.requestRebind();
    }


    @Override
    public void setListener(ClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_129);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(int clickId, View view) {
        ViewData viewData = this.viewModel;
        ClickListener clickListener = this.listener;
        // Both variables are read at click time; if either is null the click does nothing.
        if (clickListener != null) {
            if (viewData != null) {
                clickListener.onSeasonChanged(viewData.getSeasonNumber());
            }
        }
    }
}
