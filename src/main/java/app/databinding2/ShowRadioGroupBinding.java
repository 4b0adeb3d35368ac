/*
 * Abstract binding for the OTT show contents layout that exposes its RadioGroup and holds an
 * OttShowViewModel. A subclass implements setViewModel, and the static inflate methods build an
 * instance from the ott_show_contents layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import tv.tou.android.show.viewmodels.OttShowViewModel;

public abstract class ShowRadioGroupBinding extends ViewDataBinding {
  public final RadioGroup radioGroup;

  /**
   * Holds the value passed to the subclass's setViewModel. It is null until then.
   */
  protected OttShowViewModel mViewModel;

  protected ShowRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which the getter returns.
   */
  public abstract void setViewModel(OttShowViewModel viewModel);

  public OttShowViewModel getViewModel() {
    return mViewModel;
  }

  public static ShowRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, then goes through the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // The cast relies on ott_show_contents producing this binding type. Another layout id would
    // fail at runtime.
    return (ShowRadioGroupBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.ott_show_contents, parent, attachToParent, bindingComponent);
  }
}
