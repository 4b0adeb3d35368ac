/*
 * Abstract base holding the views of a premium item layout: title, description, footer, a
 * PremiumTagView, a barrier, three guidelines and the root. It has no variables, setters or
 * inflate methods. A subclass passes every view to the constructor, which stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ott.android.core.ui.widgets.PremiumTagView;

/**
 * Abstract binding that exposes the ImageGuidelineBinding of an included layout plus the views
 * of the premium item.
 */
public abstract class PremiumItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageGuidelineBinding playerBackButton;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final PremiumTagView premiumTagView;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final MaterialTextView footerText;
  /**
   * The three guidelines are declared together but are assigned from separate constructor
   * arguments.
   */
  @NonNull
  public final Guideline bottomGuideline, startGuideline, endGuideline;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order differs from field order: included binding, root, title, start guideline,
   * description, tag, end guideline, barrier, footer, bottom guideline. Three parameters share the
   * Guideline type, so a subclass that swaps them still compiles.
   */
  protected PremiumItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageGuidelineBinding playerBackButton, ConstraintLayout rootLayout, MaterialTextView titleText, Guideline startGuideline, TextView descriptionText, PremiumTagView premiumTagView, Guideline endGuideline, Barrier barrier, MaterialTextView footerText, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerBackButton = playerBackButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.descriptionText = descriptionText;
    this.premiumTagView = premiumTagView;
    this.endGuideline = endGuideline;
    this.barrier = barrier;
    this.footerText = footerText;
    this.bottomGuideline = bottomGuideline;
  }
}
