/*
 * Binds an image-and-label item layout whose only bound behaviour is constraining the width of its
 * root FrameLayout. The constructor maps three views (the root plus the image and label), hands
 * the image and label to the parent and calls invalidateAll. invalidateAll sets the single dirty
 * bit and requests a rebind; executeBindings then clears the flags and applies setConstrainedWidth
 * once for each invalidation. The class declares no observed fields, so onFieldChange always
 * returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.resources3.ResourceIds;

public class ImageTextBinding7 extends ImageTextItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The image and label ids map to binding slots 1 and 2, which the constructor casts and passes
    // to the parent; slot 0 is the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.image_text_image, 1);
    sViewsWithIds.put(ResourceIds.image_text_label, 2);
  }

  private final android.widget.FrameLayout frameLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1.
   */
  private long dirtyFlags = -1L;

  public ImageTextBinding7(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageTextBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change arriving during this pass
    // schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        if ((dirtyFlags & 1) != 0) {
            ViewBindingAdapters.setConstrainedWidth(this.frameLayout, true);
        }
  }
}
