/*
 * Wraps an included media card layout, together with a spacer and a button, and passes two values
 * down to the included MediaCardBinding: itemData goes to its setItemViewModel and item goes to
 * its setViewModel. Each setter marks its own dirty bit. executeBindings forwards only the values
 * whose bit, or the full-invalidate bit 16, is set, then runs the child's pending bindings. The
 * included binding is also observed as local field 0, so changes in it set bit 1. The click
 * handler is only stored and is not passed on here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import app.sponsor.UrlCallback;
import app.resources3.AppResourceIds;
import res.BindingIds;
import app.resources3.ResourceIds;
import ott.show.state.ShowUiState;

public class ShowMediaCardBinding extends ButtonBinding5 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // ott_show_media_card is included under the root, index 0, as slot 1. The spacer and the
    // button take slots 2 and 3.
    sIncludes.setIncludes(0, new String[]{"ott_show_media_card"}, new int[]{1}, new int[]{AppResourceIds.ott_show_media_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.media_card_spacer, 2);
    sViewsWithIds.put(ResourceIds.media_card_button, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ShowMediaCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ShowMediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the included card binding, which is observed as field 0.
    super(bindingComponent, root, 1, (Button) bindings[3], (MediaCardBinding) bindings[1], (View) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.itemView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 16 is in both mask 18 and mask 24, so a full invalidation forwards both values.
        this.dirtyFlags = 16L;
    }
    // Also invalidates the included card, so it rebinds completely.
    this.itemView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    if (this.itemView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.itemData == variableId) {
        // Each recognised id is routed to its setter; any unknown id returns false.
        setItemData((ShowUiState.OttShowTabLineupItemUiState) variable);
    }
    else if (BindingIds.item == variableId) {
        setItem((Tier) variable);
    }
    else if (BindingIds.clickHandler == variableId) {
        setClickHandler((UrlCallback) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(ShowUiState.OttShowTabLineupItemUiState ItemData) {
    this.itemData = ItemData;
    synchronized (this) {
        this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingIds.itemData);
    super.requestRebind();
  }

  @Override
  public void setItem(Tier Item) {
    this.item = Item;
    synchronized (this) {
        this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BindingIds.item);
    super.requestRebind();
  }

  public void setClickHandler(UrlCallback ClickHandler) {
    // Stores the handler without setting a dirty bit or requesting a rebind, so changing it alone
    // triggers no binding pass.
    this.clickHandler = ClickHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onMediaChange((MediaCardBinding) object, fieldId);
    }
    return false;
  }

  private boolean onMediaChange(MediaCardBinding Media, int fieldId) {
    if (fieldId == BindingIds._all) {
        synchronized (this) {
                this.dirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        ShowUiState.OttShowTabLineupItemUiState itemData = this.itemData;
        Tier item = this.item;
        // Example: setItem sets bit 8. Since 8 & 18 is 0 and 8 & 24 is 8, only setViewModel(item)
        // runs on the child.
        if ((dirtyFlags & 18) != 0) {
            this.itemView.setItemViewModel(itemData);
        }
        if ((dirtyFlags & 24) != 0) {
            this.itemView.setViewModel(item);
        }
        // Runs the child card's pending bindings after the values have been handed down.
        ViewDataBinding.executeBindingsOn(this.itemView);
  }
}
