/*
 * Binds the home list screen: a FrameLayout holding a SwipeRefreshLayout, a RecyclerView and an
 * included loading animation, driven by an OttHomeViewModel. Setting the view model marks a dirty
 * bit and requests a rebind. executeBindings then subscribes to the model's sections StateFlow and
 * pushes its current ActionState into both the loading animation and the refresh spinner. Each
 * later emission of that flow comes back through onFieldChange, sets bit 1 and leads to the same
 * push. The lifecycle owner is forwarded to the included binding.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewBindingAdapters;
import lineup.Section;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import state.ActionState;
import theme.AttrIds;
import tv.tou.android.home.viewmodels.OttHomeViewModel;

public class HomeListBinding extends HomeBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final SwipeRefreshLoadingBinding loadingAnimation;

    static {
        // The loading-animation include sits under slot 0 at binding slot 2; the RecyclerView is
        // located by its view id into slot 3.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{2}, new int[]{AppResourceIds.lottie_loading_animation});
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.recycler_view, 3);
    }

    public HomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the only observed field is the sections flow, id 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.loadingAnimation = (SwipeRefreshLoadingBinding) bindings[2];
        setContainedBinding(this.loadingAnimation);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; bit 1 is a flow emission and bit 2 is setViewModel.
            this.dirtyFlags = 4;
        }
        this.loadingAnimation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingAnimation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the sections flow, is handled; every other id returns false.
        boolean z = true;
        if (localFieldId != 0) {
            z = false;
        } else {
            return onChangeItemsState((StateFlow) object, fieldId);
        }
        return z;
    }

    private boolean onChangeItemsState(StateFlow<ActionState<Section>> itemsState, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than CharCodes.CHAR_176 is rejected, so this binding accepts no other
        // variable.
        if (CharCodes.CHAR_176 != variableId) {
            return false;
        }
        setViewModel((OttHomeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OttHomeViewModel viewModel) {
        // Stores the model first, then marks bit 2 and notifies, so the next executeBindings reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        StateFlow<ActionState<Section>> sections;
        ActionState<Section> itemsState = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OttHomeViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits. Example: after setViewModel alone the flags are 2, so 2 &
        // 7 runs this block and the refresh state, while 2 & 4 is 0 and the color scheme is left
        // as it was.
        if ((dirtyFlags2 & 7) != 0) {
            if (viewModel != null) {
                sections = viewModel.getSections();
            } else {
                sections = null;
            }
            // Re-registers id 0 with the current flow, replacing any earlier registration; a null
            // model leaves nothing registered and itemsState null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sections);
            if (sections != null) {
                itemsState = sections.getValue();
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            // A null itemsState is passed on as is when there is no model or flow.
            this.loadingAnimation.setLoadingState(itemsState);
            ViewBindingAdapters.setRefreshingFromState(this.refreshLayout, itemsState);
        }
        // Runs only on a full rebind: ties the animation to the refresh layout and resolves the
        // swipe_refresh_color attribute once.
        if ((dirtyFlags2 & 4) != 0) {
            this.loadingAnimation.setSwipeRefreshLayout(this.refreshLayout);
            ViewBindingAdapters.setColorScheme(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, AttrIds.swipe_refresh_color));
        }
        // Runs the include's own pending bindings after its inputs were set above.
        ViewDataBinding.executeBindingsOn(this.loadingAnimation);
    }
}
