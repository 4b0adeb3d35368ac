/*
 * Holds fixed references to a card's title, subtitle, price, icon, image, badge, divider, action
 * button, guideline and an included button-pair binding, alongside title, subtitle, price and
 * badge variables. The inflate path asks ViewDataBinding to inflate the layout and casts the
 * result, so the object it returns must be a subclass of this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.LiveEventUIState;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.BadgeView;

/**
 * Abstract binding for the ott_live_event_current_card layout. The view fields are fixed once in the constructor,
 * and a concrete subclass applies the four variables through the abstract setters.
 */
public abstract class PlanDetailBinding extends ViewDataBinding {
    /**
     * Returned by getTitle, getSubtitle and getPrice respectively. Only a subclass or code in this
     * package can assign them.
     */
    protected String price;
    protected String subtitle;
    protected String title;
  public final TextView titleView;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final BadgeView badgeView;

  public final ConstraintLayout rootLayout;

  public final ImageView detailImage;

  /**
   * This is the binding of an included layout rather than a plain view, so its own variables are
   * set on it directly.
   */
  public final ButtonPairBinding planDetailInclude;

  public final UnderlineButton actionButton;

  public final View divider;

  public final TextView priceView;

  public final Guideline guideline;

  protected String mTitle;

  protected String mSubtitle;

  protected String mPrice;

  /**
   * Read back by getBadge. It stays null until a subclass or package code assigns it.
   */
  protected LiveEventUIState.CurrentLiveEventUIState mBadge;

  protected PlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView, BadgeView badgeView,
      ConstraintLayout rootLayout, ImageView detailImage, ButtonPairBinding planDetailInclude,
      UnderlineButton actionButton, View divider, TextView priceView, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
    this.rootLayout = rootLayout;
    this.detailImage = detailImage;
    this.planDetailInclude = planDetailInclude;
    this.actionButton = actionButton;
    this.divider = divider;
    this.priceView = priceView;
    this.guideline = guideline;
  }

  public abstract void setTitle(String title);
  public String getTitle() { return title; }

  public abstract void setSubtitle(String subtitle);
  public String getSubtitle() { return subtitle; }

  public abstract void setPrice(String price);
  public String getPrice() { return price; }

  public abstract void setBadge(LiveEventUIState.CurrentLiveEventUIState badge);
  public LiveEventUIState.CurrentLiveEventUIState getBadge() { return mBadge; }

  public static PlanDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanDetailBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException unless the inflated layout is bound by a subclass of this
    // type. The layout id comes from AppResourceIds rather than R.
    return (PlanDetailBinding) ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.ott_live_event_current_card, root, attachToRoot, component);
  }
}
