/*
 * Abstract binding for a layout with a message text view and an action button. It also holds a
 * click listener, which a concrete subclass sets through the abstract setter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextButtonBinding extends ViewDataBinding {
  public final MaterialTextView messageText;

  public final MaterialButton actionButton;

  protected View.OnClickListener mClickListener;

  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView messageText, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  /**
   * Implementations are expected to store the listener in mClickListener, which the getter
   * returns.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return mClickListener; }
}
