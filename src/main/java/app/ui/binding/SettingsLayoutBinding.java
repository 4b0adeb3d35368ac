/*
 * Abstract ViewDataBinding base that publishes one layout's views as public final fields:
 * seventeen stub proxies, a card, an image, a frame layout, a divider and three constraint
 * layouts. Its only logic is the constructor, which copies each argument into the matching field.
 * A concrete binding must therefore find and wrap all the views before calling it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
  public final ViewStubProxy bannerStub;

  public final CardView cardView;

  public final ViewStubProxy footerStub;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final ViewStubProxy headerStub;

  public final ViewStubProxy stubA;

  public final ViewStubProxy stubB;

  public final ImageView logoImage;

  public final ViewStubProxy stubC;

  public final ViewStubProxy stubD;

  public final ViewStubProxy stubE;

  public final ViewStubProxy stubF;

  public final ViewStubProxy stubG;

  public final ViewStubProxy stubH;

  public final ViewStubProxy stubI;

  public final ViewStubProxy stubJ;

  /**
   * rootLayout sits between stubJ and stubK in both field and parameter order, which is easy to
   * miss when adding a view.
   */
  public final ConstraintLayout rootLayout;

  public final ViewStubProxy stubK;

  public final ViewStubProxy stubL;

  public final ViewStubProxy stubM;

  public final ViewStubProxy stubN;

  public final ConstraintLayout innerLayout;

  /**
   * Typed only as View, so it can hold whichever widget carries this id.
   */
  public final View divider;

  /**
   * Arguments are matched by position, so callers must supply the twenty-four views in exactly
   * this order. Swapping two ViewStubProxy or ConstraintLayout arguments would still compile but
   * would fill the wrong fields.
   */
  protected SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy bannerStub, CardView cardView, ViewStubProxy footerStub,
      ConstraintLayout contentLayout, FrameLayout frameLayout, ViewStubProxy headerStub,
      ViewStubProxy stubA, ViewStubProxy stubB, ImageView logoImage, ViewStubProxy stubC,
      ViewStubProxy stubD, ViewStubProxy stubE, ViewStubProxy stubF, ViewStubProxy stubG,
      ViewStubProxy stubH, ViewStubProxy stubI, ViewStubProxy stubJ, ConstraintLayout rootLayout,
      ViewStubProxy stubK, ViewStubProxy stubL, ViewStubProxy stubM, ViewStubProxy stubN,
      ConstraintLayout innerLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerStub = bannerStub;
    this.cardView = cardView;
    this.footerStub = footerStub;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.headerStub = headerStub;
    this.stubA = stubA;
    this.stubB = stubB;
    this.logoImage = logoImage;
    this.stubC = stubC;
    this.stubD = stubD;
    this.stubE = stubE;
    this.stubF = stubF;
    this.stubG = stubG;
    this.stubH = stubH;
    this.stubI = stubI;
    this.stubJ = stubJ;
    this.rootLayout = rootLayout;
    this.stubK = stubK;
    this.stubL = stubL;
    this.stubM = stubM;
    this.stubN = stubN;
    this.innerLayout = innerLayout;
    this.divider = divider;
  }
}
