/*
 * Binds a browse screen to an OttBrowseViewModel, where one StateFlow of
 * ActionState<BrowseMenuDatabindingModel> feeds every count description, visibility, list and
 * grid, plus an included loading-animation binding. setViewModel marks bit 2, and executeBindings
 * then registers the flow as local field 0, reads its current value and pushes that single value
 * through ScreenBindings, CountDescriptionBindings and ViewBindingAdapters. Flow emissions arrive
 * in onFieldChange and set bit 1. Clicks return through a ClickHandler for search and four
 * CategoryClickHandler callbacks for the lists and grid, all forwarding to the view model. The
 * included binding is invalidated, checked, given the lifecycle owner and executed alongside this
 * one.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingAdapters;
import live.binding.CountDescriptionBindings;
import live.binding.ScreenBindings;
import callbacks.CategoryClickHandler;
import callbacks.ClickHandler;
import app.sponsor.UrlCallback;
import app.browse.menu.BrowseMenuDatabindingModel;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import app.resources3.AppResourceIds;
import res.BindingIds;
import app.resources3.ResourceIds;
import state.ActionState;
import tv.tou.android.explore.viewmodels.OttBrowseViewModel;
import tv.tou.android.shared.views.widgets.DispersedGridView;

public class OttBrowseBinding extends BrowseBinding implements CategoryClickHandler.Listener, ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The included-layout table is sized for the 17 binding slots. lottie_loading_animation is
    // included under the root, index 0, and lands in slot 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[]{"lottie_loading_animation"}, new int[]{15}, new int[]{AppResourceIds.lottie_loading_animation});
    sViewsWithIds = new SparseIntArray();
    // browse_image becomes slot 16, the ImageView passed last to the parent constructor.
    sViewsWithIds.put(ResourceIds.browse_image, 16);
  }

  private final View.OnClickListener clickListener;

  private final UrlCallback browseListener;

  private final UrlCallback errorListener;

  private final UrlCallback retryListener;

  private final UrlCallback sectionListener;

  private final SwipeRefreshLoadingBinding lottieBinding;

  private long dirtyFlags = -1L;

  public OttBrowseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private OttBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[7], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9], (TextView) bindings[10], (ConstraintLayout) bindings[3], (TextView) bindings[4], (DispersedGridView) bindings[14], (ConstraintLayout) bindings[0], (NestedScrollView) bindings[1], (RecyclerView) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[5], (LinearLayout) bindings[2], (ImageView) bindings[16]);
    this.browseLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.headerLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.emptyText.setTag(null);
    this.loadingLayout.setTag(null);
    this.errorText.setTag(null);
    this.gridView.setTag(null);
    this.gridLayout.setTag(null);
    this.lottieBinding = (SwipeRefreshLoadingBinding) bindings[15];
    // Registers the included loading binding as a child of this binding, so its rebinds are
    // coordinated with this one.
    setContainedBinding(this.lottieBinding);
    this.scrollView.setTag(null);
    this.rowList.setTag(null);
    this.shelfList.setTag(null);
    this.filterList.setTag(null);
    this.tabBar.setTag(null);
    setRootTag(root);
    // Source ids 2 to 5 identify the grid and the three lists, and id 1 identifies the search
    // click. Every one of ids 2 to 5 reaches the same handling in _internalCallbackOpenUrl.
    this.sectionListener = new CategoryClickHandler(this, 5);
    this.retryListener = new CategoryClickHandler(this, 3);
    this.clickListener = new ClickHandler(this, 1);
    this.browseListener = new CategoryClickHandler(this, 4);
    this.errorListener = new CategoryClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 4 lies inside mask 7, so everything is rebound. It is also the only bit that
        // attaches the tab bar click listener.
        this.dirtyFlags = 4L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes the loading
    // animation.
    this.lottieBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this one.
    if (this.lottieBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
        setViewModel((OttBrowseViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(OttBrowseViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
        // Bit 2 lies inside mask 7, so the next pass re-reads the flow from the new model and
        // re-registers it.
        this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding uses the same lifecycle owner as this one.
    this.lottieBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onLoadingChange((StateFlow<ActionState<BrowseMenuDatabindingModel>>) object, fieldId);
    }
    return false;
  }

  private boolean onLoadingChange(StateFlow<ActionState<BrowseMenuDatabindingModel>> Loading, int fieldId) {
    // Only the _all field id counts. Returning true marks bit 1 and leads to a rebind.
    if (fieldId == BindingIds._all) {
        synchronized (this) {
                this.dirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        OttBrowseViewModel viewModel = this.viewModel;
            ActionState<BrowseMenuDatabindingModel> loadingGetValue = null;
                // Example: a flow emission leaves dirtyFlags at 1. Since 1 & 7 is nonzero, the
                // flow is re-read and every view below is rebound from the new state, while the
                // tab bar listener, guarded by bit 4, is left alone.
                if ((dirtyFlags & 7) != 0) {
                    StateFlow<ActionState<BrowseMenuDatabindingModel>> loading = null;
                    if (viewModel != null) {
                        loading = viewModel.getBrowseMenuStateFlow();
                    }
                    // Uses local field 0, matching onFieldChange case 0. With no model, null is
                    // registered.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);

                    if (loading != null) {
                        loadingGetValue = loading.getValue();
                    }
                }
        // Every adapter below receives the same ActionState value, which is null when no model or
        // flow is present.
        if ((dirtyFlags & 7) != 0) {
                    CountDescriptionBindings.setGenresCountDescription(this.browseLayout, loadingGetValue);
                    ScreenBindings.setGenresVisibility(this.titleText, loadingGetValue);
                    ScreenBindings.setNetworksVisibility(this.subtitleText, loadingGetValue);
                    CountDescriptionBindings.setNetworksCountDescription(this.headerLayout, loadingGetValue);
                    CountDescriptionBindings.setSubjectsCountDescription(this.footerLayout, loadingGetValue);
                    ScreenBindings.setSubjectsVisibility(this.emptyText, loadingGetValue);
                    CountDescriptionBindings.setTypesCountDescription(this.loadingLayout, loadingGetValue);
                    ScreenBindings.setTypesVisibility(this.errorText, loadingGetValue);
                    ScreenBindings.setGenresVisibility(this.gridView, loadingGetValue);
                    // Each list or grid gets its own callback with its own source id, so
                    // _internalCallbackOpenUrl can tell which view reported the URL.
                    ScreenBindings.bindDispersedGrid(this.gridView, loadingGetValue, this.sectionListener);
                    // Passes the same state to the included loading binding, which uses it on its
                    // own next pass.
                    this.lottieBinding.setLoadingState(loadingGetValue);
                    ViewBindingAdapters.setVisibilityFromState(this.scrollView, loadingGetValue);
                    ScreenBindings.setNetworksVisibility(this.rowList, loadingGetValue);
                    ScreenBindings.bindNetworks(this.rowList, loadingGetValue, this.retryListener);
                    ScreenBindings.setSubjectsVisibility(this.shelfList, loadingGetValue);
                    ScreenBindings.bindSubjects(this.shelfList, loadingGetValue, this.browseListener);
                    ScreenBindings.setTypesVisibility(this.filterList, loadingGetValue);
                    ScreenBindings.bindTypes(this.filterList, loadingGetValue, this.errorListener);
        }
        if ((dirtyFlags & 4) != 0) {
            this.tabBar.setOnClickListener(this.clickListener);
        }
        // Runs the included binding's pending work after this binding's views are updated, on
        // every pass.
        ViewDataBinding.executeBindingsOn(this.lottieBinding);
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        OttBrowseViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openSearch();
        }
    }

    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String value) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Held as OttBaseViewModel, the type through which navigateToUrl is called. Source ids
        // other than 2 to 5 fall through the switch without any effect.
        OttBaseViewModel viewModel = this.viewModel;
        String androidValueType = null;

        // every list and grid callback forwards its value the same way
        switch(sourceId) {
            case 2: {
                androidValueType = value;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToUrl(androidValueType);
                }
                break;
            }
            case 3: {
                androidValueType = value;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToUrl(androidValueType);
                }
                break;
            }
            case 4: {
                androidValueType = value;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToUrl(androidValueType);
                }
                break;
            }
            case 5: {
                androidValueType = value;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToUrl(androidValueType);
                }
                break;
            }
        }
    }
}
