/*
 * Declares the binding base for a four-text settings layout: four non-null MaterialTextView
 * references, two view-model fields and an abstract setter for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public abstract class SettingsTextBinding extends ViewDataBinding {
    protected tv.tou.android.settings.viewmodels.OttSettingsViewModel mViewModel;
  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @Bindable
  protected OttSettingsViewModel settingsViewModel;

  /**
   * Stores the four views as passed; _localFieldCount sizes the base binding's observable slots.
   */
  protected SettingsTextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  public abstract void setViewModel(@Nullable OttSettingsViewModel viewModel);
  /**
   * Returns mViewModel, which is null until assigned.
   */
  public OttSettingsViewModel getViewModel() { return mViewModel; }

}
