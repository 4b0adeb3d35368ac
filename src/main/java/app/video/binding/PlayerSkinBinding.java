/*
 * Shows or hides the Lottie view from the view model's controls-enabled ObservableBoolean. The
 * boolean is registered in local field slot 0, so when it changes, onFieldChange sets bit 0x1 and
 * asks for a rebind. setViewModel sets bit 0x2 and invalidateAll sets bit 0x4, and any of the
 * three bits makes executeBindings re-read the boolean and re-register it.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerSkinBinding extends PlayerSkinBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player view is found by id, in slot 2. The root and the Lottie view come from
        // tags in slots 0 and 1.
        sViewsWithIds.put(tv.tou.android.video.ViewIds.playerView, 2);
    }
    /**
     * Starts with every bit set, so a binding is pending before the first pass. Bit 0x1 means the
     * boolean changed, bit 0x2 the model changed and bit 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public PlayerSkinBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerSkinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which matches the single updateRegistration id 0 used below.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.syvetro.fx.player.skins.views.PlayerView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.lottieView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object _internalRef, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) _internalRef, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only the _all field id marks the binding dirty, and returning true asks for a rebind.
        if (fieldId == tv.tou.android.video.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (tv.tou.android.video.BindingVariables.viewModel == variableId) {
            setViewModel((app.video.viewmodel.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.video.viewmodel.VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(tv.tou.android.video.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        app.video.viewmodel.VideoViewModel viewModel = mViewModel;
        int viewModelVisibleIntegerDisplayed = 0;
        boolean viewModelVisibleGet = false;
        // 0x7 covers all three bits, so every kind of change re-reads the boolean and updates the
        // same single view.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.visible
                viewModelVisible = (viewModel != null) ? viewModel.getControlsEnabled() : null;
                // Registering again moves the listener to the current model's ObservableBoolean,
                // or drops it when the model is null.
                updateRegistration(0, viewModelVisible);


                // With no model or no observable the value stays false, so the Lottie view gets
                // visibilityIfVisible(false).
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
                // read case @(viewModel.visible.get())
                viewModelVisibleIntegerDisplayed = app.ui.converters.VisibilityUtils.visibilityIfVisible(viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.lottieView.setVisibility(viewModelVisibleIntegerDisplayed);
        }
    }
}
