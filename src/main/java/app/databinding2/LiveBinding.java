/*
 * Declares the typed binding for the Layouts.live layout, exposing a FrameLayout, a RecyclerView
 * and a SwipeRefreshLayout, plus two bindable values, an OttLiveViewModel and a CastPlaybackGate.
 * Subclasses implement the setters and fill the protected fields read by the getters. The two
 * static inflate methods build an instance from the layout, the shorter one supplying the
 * library's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cast.state.CastPlaybackGate;

import resources.Layouts;

import tv.tou.android.live.viewmodels.OttLiveViewModel;

public abstract class LiveBinding extends ViewDataBinding {

  /**
   * Null until the matching subclass setter runs; the getters return whatever was last stored.
   */
  protected OttLiveViewModel viewModel;
  protected CastPlaybackGate adapterState;
  @NonNull
  public final FrameLayout rootContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected LiveBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , FrameLayout rootContainer
    , RecyclerView recyclerView
    , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

  public abstract void setAdapterState(@Nullable CastPlaybackGate adapterState);
  public CastPlaybackGate getAdapterState() { return adapterState; }
  public abstract void setViewModel(@Nullable OttLiveViewModel viewModel);
  public OttLiveViewModel getViewModel() { return viewModel; }
  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to Layouts.live, and the type argument on inflateInternal only
        // sets the static return type.
        return ViewDataBinding.<LiveBinding>inflateInternal(inflater, Layouts.live, root, attachToRoot, component);
  }
}
