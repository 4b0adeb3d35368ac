/*
 * Exposes a live event screen's views as final fields: a coordinator with a collapsing app bar and
 * background header, and a content area holding a swipe-to-refresh event list and a nested empty
 * state binding. A subclass supplies those views through the constructor and implements the two
 * variable setters, for the live event view model and a click listener. The matching getters
 * return the protected fields. The inflate methods build the instance from the live event layout
 * resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ott.android.component.backgroundheader.BackgroundHeaderView;

import app.resources3.AppResourceIds;

import tv.tou.android.live.viewmodels.OttLiveEventViewModel;

public abstract class LiveEventBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  /**
   * A nested binding object rather than a view, so the empty state's own variables and views are
   * reached through it.
   */
  public final ToolbarBinding6 emptyStateBinding;
  public final ConstraintLayout contentLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final BackgroundHeaderView headerView;
  public final RecyclerView eventList;
  // variables
  protected OttLiveEventViewModel liveEventViewModel;
  /**
   * Never assigned in this class, so the getter returns null until code elsewhere stores a
   * listener.
   */
  protected View.OnClickListener clickListener;
  public final SwipeRefreshLayout refreshLayout;

  @SuppressWarnings("deprecation")
  protected LiveEventBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CoordinatorLayout coordinatorLayout
      , BackgroundHeaderView headerView
      , CollapsingToolbarLayout collapsingToolbar
      , AppBarLayout appBar
      , ConstraintLayout contentLayout
      , RecyclerView eventList
      , SwipeRefreshLayout refreshLayout
      , ToolbarBinding6 emptyStateBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.headerView = headerView;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.eventList = eventList;
    this.refreshLayout = refreshLayout;
    this.emptyStateBinding = emptyStateBinding;
  }

  public abstract void setLiveEventViewModel(OttLiveEventViewModel LiveEventViewModel);
  public OttLiveEventViewModel getLiveEventViewModel() { return liveEventViewModel; }

  public abstract void setClickListener(View.OnClickListener ClickListener);
  public View.OnClickListener getClickListener() { return clickListener; }

  public static LiveEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LiveEventBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The cast throws ClassCastException if the layout's binding is another class; the
    // three-argument overload forwards here with DataBindingUtil's default component.
    return (LiveEventBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.LAYOUT_LIVE_EVENT, parent, attachToParent, component);
  }

}
