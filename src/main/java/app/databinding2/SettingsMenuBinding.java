/*
 * Declares the binding base for the settings menu layout. It holds eight non-null view references,
 * a @Bindable OttSettingsViewModel slot and an abstract setter, which subclasses such as
 * SettingsDetailBinding implement. inflate builds the view tree from AppResourceIds.settingsMenu
 * and returns the binding created for it. The short overload supplies the default binding
 * component.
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

public abstract class SettingsMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView tertiaryText;

  @NonNull
  public final MaterialTextView quaternaryText;

  @NonNull
  public final MaterialTextView quinaryText;

  @NonNull
  public final MaterialTextView senaryText;

  /**
   * Written by the subclass setter and read in its executeBindings; null until set.
   */
  @Bindable
  protected OttSettingsViewModel settingsViewModel;

  /**
   * Stores the views the subclass resolved, in the order given. _localFieldCount is the number of
   * observable slots, which is 2 in SettingsDetailBinding.
   */
  protected SettingsMenuBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView primaryText, @NonNull View divider,
      @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView tertiaryText,
      @NonNull MaterialTextView quaternaryText, @NonNull MaterialTextView quinaryText,
      @NonNull MaterialTextView senaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.divider = divider;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
    this.senaryText = senaryText;
  }

  public abstract void setViewModel(@Nullable OttSettingsViewModel viewModel);

  @NonNull
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only when the layout's generated binding extends this class. With
    // attachToRoot true, the inflated tree is added to root.
    return (SettingsMenuBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.settingsMenu, root, attachToRoot, component);
  }
}
