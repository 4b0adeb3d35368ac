/*
 * Binds a layout containing a button, an image and a text, and routes the button's clicks to a
 * click listener supplied from outside. On a full invalidation the button receives an internal
 * ClickHandler with source id 1. That handler calls _internalCallbackOnClick, which looks up the
 * current ClickListener when the click happens and hands it the clicked view. Setting the listener
 * marks bit 1 and requests a rebind, but executeBindings acts only on bit 2, so replacing the
 * listener never reattaches anything to the button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callbacks.ClickHandler;
import res.BindingIds;
import app.resources3.ResourceIds;

public class SingleButtonBinding extends ImageTextBinding6 implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image and text ids map to slots 2 and 3, which are passed to the parent. The button
    // needs no id entry and is slot 1; the root is slot 0.
    sViewsWithIds.put(ResourceIds.single_button_image, 2);
    sViewsWithIds.put(ResourceIds.single_button_text, 3);
  }

  private final ConstraintLayout rootLayout;

  private final android.widget.Button button;

  private final android.view.View.OnClickListener clickListener6;

  private long dirtyFlags = -1L;

  public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button = (Button) bindings[1];
    this.button.setTag(null);
    setRootTag(root);
    this.clickListener6 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 2 is the full invalidation; bit 1 marks a new click listener.
        this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the clickListener id is handled; any other id returns false.
    if (BindingIds.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.ClickListener = ClickListener;
    synchronized (this) {
        this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // Only a full invalidation attaches the internal handler. It is the same final object on
        // every pass.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener6);
        }
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Read when the click happens, so the newest listener is used. With no listener set, the
        // click is dropped.
        android.view.View.OnClickListener clickListener = this.ClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
