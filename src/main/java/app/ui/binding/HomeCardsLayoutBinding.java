/*
 * Abstract ViewDataBinding base that exposes one layout's views as public final fields: fifteen
 * stub proxies plus a card, an image and three constraint layouts. A concrete binding resolves and
 * wraps the views and passes them all to the constructor, which only stores them. The fields never
 * change after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class HomeCardsLayoutBinding extends ViewDataBinding {
  /**
   * Each proxy field keeps the same object for the binding's life. The stub's own binding becomes
   * reachable through getBinding only after the stub is inflated.
   */
  public final ViewStubProxy bannerStub;

  public final CardView cardView;

  public final ViewStubProxy footerStub;

  public final ConstraintLayout contentLayout;

  public final ViewStubProxy headerStub;

  public final ViewStubProxy stubB;

  public final ConstraintLayout rootLayout;

  public final ImageView logoImage;

  public final ViewStubProxy stubC;

  public final ViewStubProxy stubD;

  public final ViewStubProxy stubE;

  public final ViewStubProxy stubF;

  public final ViewStubProxy stubG;

  public final ViewStubProxy stubH;

  public final ViewStubProxy stubI;

  public final ViewStubProxy stubJ;

  public final ViewStubProxy stubK;

  public final ViewStubProxy stubL;

  public final ViewStubProxy stubN;

  public final ConstraintLayout innerLayout;

  /**
   * Arguments are matched by position, so a subclass must pass its views in exactly this order.
   * Two ConstraintLayouts swapped by mistake would still compile. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected HomeCardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy bannerStub, CardView cardView, ViewStubProxy footerStub,
      ConstraintLayout contentLayout, ViewStubProxy headerStub, ViewStubProxy stubB,
      ConstraintLayout rootLayout, ImageView logoImage, ViewStubProxy stubC,
      ViewStubProxy stubD, ViewStubProxy stubE, ViewStubProxy stubF, ViewStubProxy stubG,
      ViewStubProxy stubH, ViewStubProxy stubI, ViewStubProxy stubJ, ViewStubProxy stubK,
      ViewStubProxy stubL, ViewStubProxy stubN, ConstraintLayout innerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerStub = bannerStub;
    this.cardView = cardView;
    this.footerStub = footerStub;
    this.contentLayout = contentLayout;
    this.headerStub = headerStub;
    this.stubB = stubB;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.stubC = stubC;
    this.stubD = stubD;
    this.stubE = stubE;
    this.stubF = stubF;
    this.stubG = stubG;
    this.stubH = stubH;
    this.stubI = stubI;
    this.stubJ = stubJ;
    this.stubK = stubK;
    this.stubL = stubL;
    this.stubN = stubN;
    this.innerLayout = innerLayout;
  }
}
