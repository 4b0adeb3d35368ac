/*
 * Holds typed references to a header layout's image, title and subtitle texts and two guidelines,
 * so callers reach those views without lookups; it declares no binding variables, and a subclass
 * passes the views in once through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageHeaderBinding extends ViewDataBinding {

  public final android.widget.ImageView imageView;
  public final androidx.constraintlayout.widget.Guideline endGuideline;
  public final androidx.constraintlayout.widget.Guideline startGuideline;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView titleText;

  @SuppressWarnings("deprecation")
  protected ImageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ImageView
      , android.widget.TextView TitleText
      , android.widget.TextView SubtitleText
      , androidx.constraintlayout.widget.Guideline StartGuideline
      , androidx.constraintlayout.widget.Guideline EndGuideline
  ) {
    // Views arrive in parameter order, not field order; each goes unchanged into its matching
    // final field, which nothing else writes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = ImageView;
    this.titleText = TitleText;
    this.subtitleText = SubtitleText;
    this.startGuideline = StartGuideline;
    this.endGuideline = EndGuideline;
  }
}
