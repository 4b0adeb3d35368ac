/*
 * Shows or hides a loading animation from a loading state and a swipe refresh layout. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits and sets the animation's visibility from ViewStateUtils.shouldShowLoading on both
 * values. No observable fields are watched, so only the setters and invalidateAll cause updates.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.converters.VisibilityUtils;
import resources.BindingIds;
import state.ActionState;
import viewstate.ViewStateUtils;

public class LottieRefreshBinding extends SwipeRefreshLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits are 0x1 swipe refresh layout, 0x2 loading state and 0x4 full rebind; -1 counts as pending
   * until invalidateAll narrows it.
   */
  private long dirtyFlags = -1L;

  public LottieRefreshBinding(DataBindingComponent bindingComponent, View root) {
    // One view slot is mapped from the root; slot 0 is the loading animation.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LottieRefreshBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[0]);
    this.loadingAnimation.setTag(null);
    setRootTag(root);
    // Schedules a first full pass so the visibility is set even if no variable is ever given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLoadingState(ActionState LoadingState) {
    this.loadingState = LoadingState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.LOADING_STATE);
    super.requestRebind();
  }
  @Override
  public void setSwipeRefreshLayout(SwipeRefreshLayout SwipeRefreshLayout) {
    this.swipeRefreshLayout = SwipeRefreshLayout;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.SWIPE_REFRESH_LAYOUT);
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
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags in one locked step means a setter that runs mid-pass
      // re-marks its bit for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
    int loadingVisibility = 0;
    ActionState loadingState = this.loadingState;

    // 0x7 covers all three bits; e.g. after only setLoadingState the flags are 0x2, and 0x2 & 0x7
    // is nonzero, so visibility is recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
        // read ViewStateUtils.shouldShowLoading(loadingState, swipeRefreshLayout)
        loadingVisibility = VisibilityUtils.visibilityIfVisible(ViewStateUtils.shouldShowLoading(loadingState, swipeRefreshLayout));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.loadingAnimation.setVisibility(loadingVisibility);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.LOADING_STATE == variableId) {
      setLoadingState((ActionState) variable);
    }
    else if (BindingIds.SWIPE_REFRESH_LAYOUT == variableId) {
      setSwipeRefreshLayout((SwipeRefreshLayout) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
