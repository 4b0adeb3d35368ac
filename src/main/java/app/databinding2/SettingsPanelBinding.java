/*
 * Declares the binding base for a settings panel layout: seven non-null view references, two
 * view-model fields and an abstract setter for a concrete subclass. inflate creates the view tree
 * from AppResourceIds.settingsPanel and casts the resulting binding. The shorter overload plugs in
 * the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public abstract class SettingsPanelBinding extends ViewDataBinding {
    protected tv.tou.android.settings.viewmodels.OttSettingsViewModel mViewModel;
  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final ConstraintLayout layout;

  @Bindable
  protected OttSettingsViewModel settingsViewModel;

  /**
   * Keeps each view reference in a final field; _localFieldCount tells the base binding how many
   * observable slots to allocate.
   */
  protected SettingsPanelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull View divider,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
      @NonNull ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider = divider;
    this.textFour = textFour;
    this.textFive = textFive;
    this.layout = layout;
  }

  public abstract void setViewModel(@Nullable OttSettingsViewModel viewModel);
  /**
   * Returns mViewModel, which is null until something assigns it.
   */
  public OttSettingsViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding generated for the layout; the cast fails if that binding
    // does not extend SettingsPanelBinding.
    return (SettingsPanelBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.settingsPanel, root, attachToRoot, component);
  }
}
