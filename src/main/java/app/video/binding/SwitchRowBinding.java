/*
 * Declares the view references and the single view-model slot for a row layout with an icon,
 * title, subtitle, text switcher, action button, toggle switch, badge and divider. The constructor
 * only stores the views it receives. setViewModel is left to a subclass, which must assign
 * viewModel for getViewModel to return it.
 */
package app.video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import solrevio.AutomaticChainingViewModel;

public abstract class SwitchRowBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView badgeImage;

  public final View divider;

  public final ImageView iconImage;

  public final SwitchMaterial toggleSwitch;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextSwitcher valueSwitcher;

  protected AutomaticChainingViewModel viewModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass each view in this
   * constructor's order.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextSwitcher valueSwitcher, TextView titleText, TextView subtitleText,
      Button actionButton, SwitchMaterial toggleSwitch, ImageView badgeImage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.valueSwitcher = valueSwitcher;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.toggleSwitch = toggleSwitch;
    this.badgeImage = badgeImage;
    this.divider = divider;
  }

  public abstract void setViewModel(AutomaticChainingViewModel viewModel);
  public AutomaticChainingViewModel getViewModel() { return viewModel; }
}
