/*
 * Declares the views and variables of the show fragment layout, together with static inflate entry
 * points. The views are a ConstraintLayout container, an overlay view, a SwipeRefreshLayout and a
 * RecyclerView. Six nullable variables each have an abstract setter for subclasses to implement
 * and a getter. inflate builds the layout AppResourceIds.showFragment through the data binding
 * library and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cast.state.CastPlaybackGate;
import ott.show.state.ShowUiState;
import ott.show.state.ShowUiState.HeaderState;
import app.model.FeedbackHandler;
import app.resources3.AppResourceIds;
import device.CurrentDeviceConfig;
import tv.tou.android.show.viewmodels.OttShowViewModel;

public abstract class ShowFragmentBinding extends ViewDataBinding {
    /**
     * HeaderState and ShowUiState.HeaderState are the same imported type. This field has no setter
     * or getter in this class, unlike itemModel.
     */
    protected ShowUiState.HeaderState mItemModel;


    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View overlay;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected View.OnClickListener clickListener;

    @Nullable
    protected HeaderState itemModel;

    @Nullable
    protected FeedbackHandler sectionHandler;

    @Nullable
    protected OttShowViewModel showViewModel;

    @Nullable
    protected CastPlaybackGate headerModel;

    @Nullable
    protected CurrentDeviceConfig viewModel;

    public abstract void setViewModel(@Nullable CurrentDeviceConfig viewModel);
    public CurrentDeviceConfig getViewModel() { return viewModel; }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setShowViewModel(@Nullable OttShowViewModel showViewModel);
    public OttShowViewModel getShowViewModel() { return showViewModel; }

    public abstract void setItemModel(@Nullable HeaderState itemModel);
    public HeaderState getItemModel() { return itemModel; }

    public abstract void setSectionHandler(@Nullable FeedbackHandler sectionHandler);
    public FeedbackHandler getSectionHandler() { return sectionHandler; }

    public abstract void setHeaderModel(@Nullable CastPlaybackGate headerModel);
    public CastPlaybackGate getHeaderModel() { return headerModel; }

    /**
     * The argument order differs from the field order: overlay, container, recyclerView, then
     * refreshLayout. Subclasses must pass the views in that order.
     */
    protected ShowFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                  View overlay, ConstraintLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ShowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the library's default DataBindingComponent. As with LayoutInflater, root only
        // supplies layout parameters unless attachToParent is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
                                              @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it. The cast
        // throws ClassCastException if that binding is not a ShowFragmentBinding.
        return (ShowFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.showFragment, root, attachToParent, component);
    }

}
