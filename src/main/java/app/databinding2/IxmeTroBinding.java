/*
 * Exposes a lineup screen's views as final fields: header text, action button, lineup view and two
 * guidelines. It also declares the binding variables a subclass fills: item listener, lineup item,
 * footer item, lineup view model and a has-lineup flag. Each setter is abstract, so storing the
 * value and rebinding happen in the subclass, while the getters only return the protected fields.
 * The static inflate methods create the instance from the lineup layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lineup2.LineupEmptyState;
import app.content.base.Lineup;

import ott.android.component.shared.views.lineup.LineupNavigator;

import app.resources3.AppResourceIds;

import toggle.Toggleable;

import tv.tou.android.shared.views.ixmetro.IxmeTroView;

public abstract class IxmeTroBinding extends ViewDataBinding {

  public final Guideline topGuideline;
  public final IxmeTroView lineupView;
  public final Button actionButton;
  // variables
  protected Lineup.LineupData itemListener;
  public final TextView headerText;
  protected LineupNavigator lineupItem;
  public final Guideline bottomGuideline;
  protected Toggleable footerItem;
  protected LineupEmptyState primaryViewModel;
  /**
   * Defaults to false until a value is stored through an implementation of setHasLineup.
   */
  protected boolean hasLineup;

  @SuppressWarnings("deprecation")
  protected IxmeTroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline topGuideline
      , IxmeTroView lineupView
      , Button actionButton
      , TextView headerText
      , Guideline bottomGuideline
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.lineupView = lineupView;
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.bottomGuideline = bottomGuideline;
  }

  public abstract void setLineupViewModel(LineupEmptyState LineupViewModel);

  public abstract void setItemListener(Lineup.LineupData ItemListener);
  public Lineup.LineupData getItemListener() { return itemListener; }

  public abstract void setLineupItem(LineupNavigator LineupItem);
  public LineupNavigator getLineupItem() { return lineupItem; }

  public abstract void setHasLineup(boolean HasLineup);
  public boolean getHasLineup() { return hasLineup; }

  public abstract void setFooterItem(Toggleable FooterItem);
  public Toggleable getFooterItem() { return footerItem; }

  /**
   * Uses DataBindingUtil's default binding component, so this is the overload to call unless a
   * specific component is needed.
   */
  public static IxmeTroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IxmeTroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not an
    // IxmeTroBinding; attachToParent decides whether the inflated root is added to parent.
    return (IxmeTroBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.LAYOUT_MY_LINEUP, parent, attachToParent, component);
  }

}
