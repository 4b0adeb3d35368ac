/*
 * Abstract binding for a title and a logo: it holds both bound values and the title text view and
 * leaves the two setters to a subclass. getLogo returns the last stored logo, and there is no
 * getter for the title.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.model.Image;
import ott.android.component.shared.views.widgets.OttTextView;

public abstract class TitleLogoBinding extends ViewDataBinding {
  protected String titleText;

  protected Image logo;

  public final OttTextView titleView;

  protected TitleLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OttTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setLogo(Image logo);
  public Image getLogo() { return logo; }

  public abstract void setTitle(String titleText);
}
