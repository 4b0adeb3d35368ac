/*
 * Declares the binding base for a show list layout that wraps one RecyclerView, with two
 * view-model fields and an abstract setter for a subclass. inflate creates the view tree from
 * AppResourceIds.ott_show_seasons and casts the binding produced for it. The shorter overload
 * supplies the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AppResourceIds;
import tv.tou.android.show.viewmodels.OttShowViewModel;

public abstract class ShowListBinding2 extends ViewDataBinding {
    protected tv.tou.android.show.viewmodels.OttShowViewModel mViewModel;
  @NonNull
  public final RecyclerView showList;

  @Bindable
  protected OttShowViewModel showViewModel;

  /**
   * Stores the list view; _localFieldCount sizes the base binding's observable slots.
   */
  protected ShowListBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView showList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showList = showList;
  }

  public abstract void setViewModel(@Nullable OttShowViewModel viewModel);
  /**
   * Returns mViewModel, which is null until assigned.
   */
  public OttShowViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ShowListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the ott_show_seasons layout inflates to a ShowListBinding2.
    return (ShowListBinding2) ViewDataBinding.inflateInternal(inflater, AppResourceIds.ott_show_seasons, root, attachToRoot, component);
  }
}
