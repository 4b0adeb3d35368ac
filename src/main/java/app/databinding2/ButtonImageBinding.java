/*
 * Binds a layout of a container, an icon and a button to a HomeNavigationViewModel held in the
 * inherited item field. The constructor maps three tagged views, builds one ClickHandler and calls
 * invalidateAll, which sets dirty bit 2 so the first executeBindings loads the fixed placeholder
 * drawable and attaches the click listener. setItem registers the model as local field 0 and sets
 * bit 1. A click reads item at that moment and calls navigateHome on it. mDirtyFlags is read and
 * written only under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.resources3.AdDrawables;
import app.resources3.BR;
import app.tv.home.HomeNavigationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickHandler;

public class ButtonImageBinding extends ItemBinding implements ClickHandler.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    private final View.OnClickListener clickListener;
    private final ImageView icon;
    private final LinearLayout container;
    private final Button button;
    private long mDirtyFlags;

    public ButtonImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    /**
     * Only an all-properties notification (BR._all) sets bit 1 and returns true; a single-property
     * change returns false and leaves the flags alone.
     */
    private boolean onViewModelChanged(HomeNavigationViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass is kept
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 2, set by invalidateAll, is tested here; bit 1 from a model change updates no
        // view, since the click path reads item directly when a click happens.
        if ((dirtyFlags & 2) != 0) {

            // Fixed icon drawable and click listener, bound once
            ImageView imageView = this.icon;
            ViewBindingAdapters.loadDrawable(imageView, AppCompatResources.getDrawable(imageView.getContext(), AdDrawables.placeholder));

            button.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((HomeNavigationViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * sourceId is not checked because only one handler exists; a null item turns the click into a
     * no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        HomeNavigationViewModel viewModel = item;
        if (viewModel != null) {
            viewModel.navigateHome();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(HomeNavigationViewModel viewModel) {
        // Slot 0 must match the case in onFieldChange so notifications from this model reach
        // onViewModelChanged; it replaces whatever was registered in slot 0 before.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((HomeNavigationViewModel) object, fieldId);
        }
        return false;
    }

    private ButtonImageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty until invalidateAll at the end narrows it to 2.
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.icon = (ImageView) objects[1];
        this.icon.setTag(null);
        this.button = (Button) objects[2];
        this.button.setTag(null);
        setRootTag(root);
        // This binding is the handler's listener, so a click reaches _internalCallbackOnClick; the
        // handler is created once here and attached in executeBindings.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
