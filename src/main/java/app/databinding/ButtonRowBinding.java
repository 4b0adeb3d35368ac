/*
 * Binds a ConstraintLayout row to a ForgotPasswordViewModel: a title, a subtitle, a message and
 * two buttons. The constructor maps the six views, creates the two click listeners and calls
 * invalidateAll, which queues the first executeBindings pass. Setting the view model, or a change
 * to its message field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits and updates only the views they cover. Button clicks come back
 * through _internalCallbackOnClick, which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ViewIds;
import app.callback.ClickCallback;
import app.ui.adapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.viewmodel.ForgotPasswordViewModel;

public class ButtonRowBinding extends ButtonBarBaseBinding implements ClickCallback.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  // click callback id 2
  private final View.OnClickListener positiveClickListener;

  // click callback id 1
  private final View.OnClickListener negativeClickListener;

  // 0x1 message, 0x2 view model, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for six views, matching the os indexes 0 to 5 used by the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

  private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
    // One local field slot is reserved; it is the slot that updateRegistration(0, ...) uses for
    // the message observable.
    super(bindingComponent, root, 1
        , (TextView) os[2]
        , (Button) os[5]
        , (Button) os[4]
        , (TextView) os[3]
        , (TextView) os[1]
        );
    this.messageText.setTag(null);
    this.positiveButton.setTag(null);
    this.rootLayout = (ConstraintLayout) os[0];
    this.rootLayout.setTag(null);
    this.negativeButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    this.positiveClickListener = new ClickCallback(this, 2);
    this.negativeClickListener = new ClickCallback(this, 1);
    // Replaces the all-ones initial flags with only the full-rebind bit 0x4, which the 0x7 checks
    // also include, so the first pass binds every view.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ForgotPasswordViewModel viewModel = this.viewModel;
    String viewModelMessageGetX = null;
    int titleTextId = 0;
    int positiveButtonTextId = 0;
    int subtitleTextId = 0;
    int negativeButtonTextId = 0;
    // Any of the three bits enters this branch. For example, a message change alone gives 0x1 &
    // 0x7 = 0x1, so the message is re-read while both 0x4 branches are skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField<String> viewModelMessage = null;
      if (viewModel != null) {
        viewModelMessage = viewModel.getMessage();
      }
      // Moves slot 0 onto the current model's message field so later changes reach onFieldChange;
      // with no model it passes null, which unregisters the slot.
      updateRegistration(0, viewModelMessage);
      if (viewModelMessage != null) {
        viewModelMessageGetX = viewModelMessage.get();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      titleTextId = ViewIds.titleTextId;
      positiveButtonTextId = ViewIds.positiveButtonTextId;
      subtitleTextId = ViewIds.subtitleTextId;
      negativeButtonTextId = ViewIds.negativeButtonTextId;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, viewModelMessageGetX);
    }
    // Listeners and resource-text bindings depend only on constants, so they are applied on a full
    // rebind and not on message changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.positiveButton.setOnClickListener(positiveClickListener);
      ViewBindings.setTextRes(this.positiveButton, positiveButtonTextId);
      this.negativeButton.setOnClickListener(negativeClickListener);
      ViewBindings.setTextRes(this.negativeButton, negativeButtonTextId);
      ViewBindings.setTextRes(this.titleText, titleTextId);
      ViewBindings.setTextRes(this.subtitleText, subtitleTextId);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.viewModelId == variableId) {
      setViewModel((ForgotPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    // False tells the caller that the id is not a variable of this layout.
    return variableSet;
  }
  @Override
  public void setViewModel(ForgotPasswordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModelId);
    super.requestRebind();
  }
  @Override
  public final void _internalCallbackOnClick(int viewId, View view) {
    // Id 1 (negative button) calls onResendClicked and id 2 (positive button) calls
    // onOpenEmailClicked; when no view model is set, the click is dropped.
    switch(viewId) {
      case 1: {
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onResendClicked(view);
        }
        break;
      }
      case 2: {
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onOpenEmailClicked(view);
        }
        break;
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onMessageChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onMessageChanged(ObservableField<String> ViewModelMessage, int fieldId) {
    // Only the generic change id marks the message dirty; any other field id returns false and
    // leaves the flags untouched.
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
