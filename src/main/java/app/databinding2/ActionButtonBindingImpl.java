/*
 * Concrete binding for the single-button layout. Each setter stores its ViewData or Tier, sets one
 * bit in mDirtyFlags and requests a rebind; executeBindings later reads and clears those bits to
 * decide which button properties to refresh. Bit 0x1 marks the view model, 0x2 the presenter and
 * 0x4 a full invalidation, which the constructor requests so the first pass writes everything. The
 * button's text and visibility come from the view model's title, and the view model's tier and the
 * presenter both go to applyTierIcon. Every access to mDirtyFlags is synchronized on the binding.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import app.resources3.BindingIds;
import ott.show.state.ViewData;

public class ActionButtonBindingImpl extends ActionButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the tagged views under root: slot 0 is the
        // ConstraintLayout root and slot 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapBindings has run, the binding tags are no longer needed and are cleared;
        // setRootTag links root to this binding instead.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; every mask tested in executeBindings
                // includes 0x4, so a full invalidation rebinds every property.
                mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ViewData) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setPresenter((Tier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Tier Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass marks its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ott.show.state.ViewData viewModel = this.mViewModel;
        app.content.model.Tier presenter = this.mPresenter;
        java.lang.String viewModelText = null;
        app.content.model.Tier viewModelTier = null;
        int viewModelTextVisibleIfNotEmpty = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is the view-model bit 0x1 plus invalidate-all 0x4. A presenter-only change (0x2)
            // skips the title read and leaves the text and visibility as they were.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelText = viewModel.getTitle();
                }


                // read app.ui.converters.VisibilityUtils.visibleIfNotEmpty(viewModel.text)
                viewModelTextVisibleIfNotEmpty = app.ui.converters.VisibilityUtils.visibleIfNotEmpty(viewModelText);
            }


                // The tier is read for any dirty bit because applyTierIcon also depends on the
                // presenter; with a null view model it receives a null tier.
                if (viewModel != null) {
                    // read viewModel.tier
                    viewModelTier = viewModel.getTier();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelText);
            this.actionButton.setVisibility(viewModelTextVisibleIfNotEmpty);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.ui5.SeasonTierButtonKt.applyTierIcon(this.actionButton, viewModelTier, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
