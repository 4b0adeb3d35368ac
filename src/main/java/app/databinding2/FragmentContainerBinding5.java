package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources3.AppResourceIds;

/**
 * Binding for category_fragment_tv. It declares no variables. Header and footer are exposed as their
 * own bindings, with the fragment container between them.
 */
public abstract class FragmentContainerBinding5 extends ViewDataBinding {
  public final CategoryHeaderBaseBinding headerInclude;

  public final FragmentContainerView fragmentContainer;

  public final PremiumItemBinding footerInclude;

  /**
   * The two includes are passed as child bindings rather than views. The subclass must supply them
   * in this order.
   */
  protected FragmentContainerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryHeaderBaseBinding headerInclude, FragmentContainerView fragmentContainer,
      PremiumItemBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.fragmentContainer = fragmentContainer;
    this.footerInclude = footerInclude;
  }

  public static FragmentContainerBinding5 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContainerBinding5 inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException unless category_fragment_tv is a data-binding layout bound by a
    // subclass of this type.
    return (FragmentContainerBinding5) ViewDataBinding.inflateInternal(inflater, AppResourceIds.category_fragment_tv, root, attachToRoot, component);
  }
}
