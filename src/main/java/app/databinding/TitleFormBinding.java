/*
 * Binds a CoordinatorLayout edit form to a PostalCodeUpdateViewModel: a toolbar, one text input
 * with its layout, a submit error line and a save button. Three observable fields of the model are
 * registered in slots 0 to 2 with dirty bits 0x1, 0x2 and 0x4: the postal code error, the submit
 * error and the postal code. Setting the model, or a field change, marks a bit and requests a
 * rebind; executeBindings then updates only the views those bits cover. Typed text flows back to
 * the postal code field through titleTextListener, and the save button calls onSubmitClicked on
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.BindingIds;
import app.ViewIds;
import app.callback.ClickCallback;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import app.ui.viewmodel.PostalCodeUpdateViewModel;

public class TitleFormBinding extends EditFormBaseBinding implements ClickCallback.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final CoordinatorLayout rootLayout;

  /**
   * The only click listener, created with id 1; _internalCallbackOnClick does not look at the id.
   */
  private final View.OnClickListener saveClickListener;

  /**
   * Copies the input's text into the model's postal code field, and drops the edit when there is
   * no model or no field. That write fires slot 2, whose handler sets 0x4, so the next pass pushes
   * the value back through bindEditText.
   */
  private InverseBindingListener titleTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String abingObjectString = ViewBindings.editTextToString(titleInput);
      PostalCodeUpdateViewModel viewModel = TitleFormBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> abing_objectObservable = viewModel.getPostalCode();
        if (abing_objectObservable != null) {
          abing_objectObservable.set(abingObjectString);
        }
      }
    }
  };

  // one bit per observed field, 0x8 for the view model, 0x10 for a full rebind
  private long mDirtyFlags = -1L;

  public TitleFormBinding(DataBindingComponent bindingComponent, View root) {
    // Six views are mapped, covering os indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

  private TitleFormBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
    // Three local field slots, one per updateRegistration index from 0 to 2.
    super(bindingComponent, root, 3
        , (TextView) os[2]
        , (TextInputEditText) os[4]
        , (TextInputLayout) os[3]
        , (MaterialToolbar) os[1]
        , (Button) os[5]
        );
    this.submitErrorText.setTag(null);
    this.rootLayout = (CoordinatorLayout) os[0];
    this.rootLayout.setTag(null);
    this.titleInput.setTag(null);
    this.titleLayout.setTag(null);
    this.toolbar.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    this.saveClickListener = new ClickCallback(this, 1);
    // Leaves only the full-rebind bit 0x10, which every mask in executeBindings includes, so the
    // first pass binds all views.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a change during the pass gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PostalCodeUpdateViewModel viewModel = this.viewModel;
    int viewModelSubmitErrorGetX1 = 0;
    Integer viewModelSubmitErrorGetX = null;
    int navigationDescriptionId = 0;
    int toolbarTitleTextId = 0;
    int titleHintId = 0;
    boolean postalCodeErrorEnabled = false;
    int buttonTextId = 0;
    String viewModelPostalCodeGetX = null;
    Integer viewModelPostalCodeErrorGetX = null;
    // 0x1f covers all five bits. Example: after a submit-error change only 0x2 is set; 0x2 & 0x1a
    // is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the submit error is re-read.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableField<Integer> viewModelPostalCodeError = null;
        if (viewModel != null) {
          viewModelPostalCodeError = viewModel.getPostalCodeError();
        }
        // Points slot 0 at the current model's field, or unregisters it when the model is null, so
        // a replaced model stops driving these views.
        updateRegistration(0, viewModelPostalCodeError);
        if (viewModelPostalCodeError != null) {
          viewModelPostalCodeErrorGetX = viewModelPostalCodeError.get();
        }
        // Error display is on exactly when an error value is present.
        postalCodeErrorEnabled = (viewModelPostalCodeErrorGetX) != (null);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<Integer> viewModelSubmitError = null;
        if (viewModel != null) {
          viewModelSubmitError = viewModel.getSubmitError();
        }
        updateRegistration(1, viewModelSubmitError);
        if (viewModelSubmitError != null) {
          viewModelSubmitErrorGetX = viewModelSubmitError.get();
        }
        // The int visibility is kept apart from the Integer error because both are applied to
        // submitErrorText below.
        viewModelSubmitErrorGetX1 = VisibilityUtils.visibleIfNotNull(viewModelSubmitErrorGetX);
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField<String> viewModelPostalCode = null;
        if (viewModel != null) {
          viewModelPostalCode = viewModel.getPostalCode();
        }
        updateRegistration(2, viewModelPostalCode);
        if (viewModelPostalCode != null) {
          viewModelPostalCodeGetX = viewModelPostalCode.get();
        }
      }
    }
    // The resource constants, the click listener, the hint and the toolbar text change only on a
    // full rebind (0x10).
    if ((dirtyFlags & 0x10L) != 0) {
      navigationDescriptionId = ViewIds.navigationDescriptionId;
      toolbarTitleTextId = ViewIds.toolbarTitleTextId;
      titleHintId = ViewIds.titleHintId;
      buttonTextId = ViewIds.buttonTextId;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      ViewBindings.setHintRes(this.titleInput, titleHintId);
      ViewBindings.setTitleRes(this.toolbar, toolbarTitleTextId);
      ViewBindings.setNavigationDescriptionRes(this.toolbar, navigationDescriptionId);
      this.saveButton.setOnClickListener(saveClickListener);
      ViewBindings.setTextRes(this.saveButton, buttonTextId);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // titleTextListener is passed along so that edits in the input flow back to the postal code
      // field.
      ViewBindings.bindEditText(this.titleInput, viewModelPostalCodeGetX, titleTextListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.titleLayout.setErrorEnabled(postalCodeErrorEnabled);
      ViewBindings.setErrorRes(this.titleLayout, viewModelPostalCodeErrorGetX);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.submitErrorText.setVisibility(viewModelSubmitErrorGetX1);
      ViewBindings.setTextRes(this.submitErrorText, viewModelSubmitErrorGetX);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only viewModelId is accepted; any other id returns false.
    boolean variableSet = true;
    if (BindingIds.viewModelId == variableId) {
      setViewModel((PostalCodeUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public final void _internalCallbackOnClick(int viewId, View view) {
    PostalCodeUpdateViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onSubmitClicked(view);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  public void setViewModel(PostalCodeUpdateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in all three field masks, so a new model makes the next pass re-read and
      // re-register every field.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.viewModelId);
    super.requestRebind();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, so any pending field bits are dropped; 0x10 alone still runs
      // every branch.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 postal code error, 1 submit error, 2
    // postal code.
    switch(localFieldId) {
      case 0 :
        return onLevelChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onPriorityChanged((ObservableField<Integer>) object, fieldId);
      case 2 :
        return onNameChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onLevelChanged(ObservableField<Integer> ViewModelPostalCodeError, int fieldId) {
    // Only the generic change id marks the field dirty; other ids return false.
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPriorityChanged(ObservableField<Integer> ViewModelSubmitError, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onNameChanged(ObservableField<String> ViewModelPostalCode, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
