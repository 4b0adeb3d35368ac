/*
 * Binds a CoordinatorLayout password form to a PasswordUpdateViewModel. Five observable fields of
 * the model are registered in slots 0 to 4, each with its own mDirtyFlags bit: confirm error,
 * password, confirm password, submit error and password error. The bit 0x20 marks a new view model
 * and 0x40 a full rebind. executeBindings reads and clears the flags, then refreshes only the
 * views whose bits are set. Text typed into either input flows back into the model through the two
 * inverse listeners, and button clicks reach the model through _internalCallbackOnClick.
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
import app.ui.viewmodel.PasswordUpdateViewModel;

public class EditFormBinding extends PasswordFormBaseBinding implements ClickCallback.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final CoordinatorLayout rootLayout;

  // click callback id 2
  private final View.OnClickListener submitClickListener;

  // click callback id 1
  private final View.OnClickListener firstButtonClickListener;

  /**
   * Inverse binding for the first input: it copies the input's text into the model's password
   * field, and drops the edit when there is no model or no field. Writing that field notifies slot
   * 1, so onTitleChanged sets 0x2 and a later pass hands the value back to bindEditText.
   */
  private InverseBindingListener passwordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String abingObjectString = ViewBindings.editTextToString(passwordInput);
      PasswordUpdateViewModel viewModel = EditFormBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> abing_objectObservable = viewModel.getPassword();
        if (abing_objectObservable != null) {
          abing_objectObservable.set(abingObjectString);
        }
      }
    }
  };
  /**
   * Works like passwordTextListener, but for the confirm input and the confirmPassword field
   * registered in slot 2.
   */
  private InverseBindingListener confirmPasswordTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String abingObjectString = ViewBindings.editTextToString(confirmPasswordInput);
      PasswordUpdateViewModel viewModel = EditFormBinding.this.viewModel;
      if (viewModel != null) {
        ObservableField<String> abing_objectObservable = viewModel.getConfirmPassword();
        if (abing_objectObservable != null) {
          abing_objectObservable.set(abingObjectString);
        }
      }
    }
  };

  // one bit per observed field, 0x20 for the view model, 0x40 for a full rebind
  private long mDirtyFlags = -1L;

  public EditFormBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven views are mapped, covering os indexes 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
        sViewsWithIds));
  }

  private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
    // Five local field slots, matching the registrations 0 to 4 in executeBindings.
    super(bindingComponent, root, 5
        , (TextInputEditText) os[6]
        , (TextInputLayout) os[5]
        , (TextView) os[4]
        , (Button) os[7]
        , (TextInputEditText) os[9]
        , (TextInputLayout) os[8]
        , (TextView) os[3]
        , (MaterialToolbar) os[1]
        , (Button) os[10]
        , (TextView) os[2]
        );
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.submitErrorText.setTag(null);
    this.firstButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) os[0];
    this.rootLayout.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.confirmPasswordLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.toolbar.setTag(null);
    this.submitButton.setTag(null);
    this.htmlText.setTag(null);
    setRootTag(root);
    this.submitClickListener = new ClickCallback(this, 2);
    this.firstButtonClickListener = new ClickCallback(this, 1);
    // Sets the flags to 0x40 alone. Every field check includes 0x40 (for example 0x61 = 0x40 |
    // 0x20 | 0x1), so the first pass binds all views.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock, so bits set by changes during this
    // pass trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PasswordUpdateViewModel viewModel = this.viewModel;
    Integer viewModelPasswordErrorGetX = null;
    int submitErrorVisibility = 0;
    int TOOLBAR_TITLE_ID = 0;
    int FIRST_BUTTON_TEXT_ID = 0;
    int NAVIGATION_DESCRIPTION_ID = 0;
    int HELPER_TEXT_ID = 0;
    int DESCRIPTION_TEXT_ID = 0;
    int HINT_ID = 0;
    int SECOND_HINT_ID = 0;
    int HTML_TEXT_ID = 0;
    int BUTTON_TEXT_ID = 0;
    String viewModelPasswordGetX = null;
    Integer viewModelSubmitErrorGetX = null;
    Integer viewModelConfirmErrorGetX = null;
    boolean confirmErrorEnabled = false;
    String viewModelConfirmPasswordGetX = null;
    boolean passwordErrorEnabled = false;
    // 0x7f covers every defined bit; each inner check adds the view-model and full-rebind bits
    // (0x60) to one field bit.
    if ((dirtyFlags & 0x7fL) != 0) {
      // Example: a confirm-error change sets only 0x1. Then 0x1 & 0x61 is nonzero, but 0x1 & 0x62,
      // 0x64, 0x68 and 0x70 are all zero, so only the confirm error is re-read and rebound.
      if ((dirtyFlags & 0x61L) != 0) {
        ObservableField<Integer> viewModelConfirmError = null;
        if (viewModel != null) {
          viewModelConfirmError = viewModel.getConfirmError();
        }
        // Points slot 0 at the current model's field, or unregisters it with null when there is no
        // model, so a replaced model stops driving this view.
        updateRegistration(0, viewModelConfirmError);
        if (viewModelConfirmError != null) {
          viewModelConfirmErrorGetX = viewModelConfirmError.get();
        }
        // Error display is enabled exactly when an error value is present; null means no error.
        confirmErrorEnabled = (viewModelConfirmErrorGetX) != (null);
      }
      if ((dirtyFlags & 0x62L) != 0) {
        ObservableField<String> viewModelPassword = null;
        if (viewModel != null) {
          viewModelPassword = viewModel.getPassword();
        }
        updateRegistration(1, viewModelPassword);
        if (viewModelPassword != null) {
          viewModelPasswordGetX = viewModelPassword.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        ObservableField<String> viewModelConfirmPassword = null;
        if (viewModel != null) {
          viewModelConfirmPassword = viewModel.getConfirmPassword();
        }
        updateRegistration(2, viewModelConfirmPassword);
        if (viewModelConfirmPassword != null) {
          viewModelConfirmPasswordGetX = viewModelConfirmPassword.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        ObservableField<Integer> viewModelSubmitError = null;
        if (viewModel != null) {
          viewModelSubmitError = viewModel.getSubmitError();
        }
        updateRegistration(3, viewModelSubmitError);
        if (viewModelSubmitError != null) {
          viewModelSubmitErrorGetX = viewModelSubmitError.get();
        }
        // The submit error drives both the text of submitErrorText and, through
        // VisibilityUtils.visibleIfNotNull, its visibility.
        submitErrorVisibility = VisibilityUtils.visibleIfNotNull(viewModelSubmitErrorGetX);
      }
      if ((dirtyFlags & 0x70L) != 0) {
        ObservableField<Integer> viewModelPasswordError = null;
        if (viewModel != null) {
          viewModelPasswordError = viewModel.getPasswordError();
        }
        updateRegistration(4, viewModelPasswordError);
        if (viewModelPasswordError != null) {
          viewModelPasswordErrorGetX = viewModelPasswordError.get();
        }
        passwordErrorEnabled = (viewModelPasswordErrorGetX) != (null);
      }
    }
    // The ViewIds constants are needed, and read, only on a full rebind.
    if ((dirtyFlags & 0x40L) != 0) {
      TOOLBAR_TITLE_ID = ViewIds.toolbarTitleId;
      FIRST_BUTTON_TEXT_ID = ViewIds.firstButtonTextId;
      NAVIGATION_DESCRIPTION_ID = ViewIds.navigationDescriptionId;
      HELPER_TEXT_ID = ViewIds.helperTextId;
      DESCRIPTION_TEXT_ID = ViewIds.descriptionTextId;
      HINT_ID = ViewIds.hintId;
      SECOND_HINT_ID = ViewIds.secondHintId;
      HTML_TEXT_ID = ViewIds.htmlTextId;
      BUTTON_TEXT_ID = ViewIds.buttonTextId;
    }
    // Click listeners, hints, helper text, the toolbar title and description, and the HTML text
    // depend only on those constants. They are therefore set once per full rebind, not on each
    // field change.
    if ((dirtyFlags & 0x40L) != 0) {
      ViewBindings.setHintRes(this.passwordInput, HINT_ID);
      this.firstButton.setOnClickListener(firstButtonClickListener);
      ViewBindings.setTextRes(this.firstButton, FIRST_BUTTON_TEXT_ID);
      ViewBindings.setHintRes(this.confirmPasswordInput, SECOND_HINT_ID);
      ViewBindings.setHelperTextRes(this.confirmPasswordLayout, HELPER_TEXT_ID);
      ViewBindings.setTextRes(this.descriptionText, DESCRIPTION_TEXT_ID);
      ViewBindings.setNavigationDescriptionRes(this.toolbar, NAVIGATION_DESCRIPTION_ID);
      ViewBindings.setTitleRes(this.toolbar, TOOLBAR_TITLE_ID);
      this.submitButton.setOnClickListener(submitClickListener);
      ViewBindings.setTextRes(this.submitButton, BUTTON_TEXT_ID);
      ViewBindings.setHtmlRes(this.htmlText, HTML_TEXT_ID, null);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // passwordTextListener is passed along so that typed text can flow back into the model's
      // password field.
      ViewBindings.bindEditText(this.passwordInput, viewModelPasswordGetX, passwordTextListener);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // The error text and the enabled state both come from the same password-error value, read
      // under bit 0x10.
      ViewBindings.setErrorRes(this.passwordLayout, viewModelPasswordErrorGetX);
      this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.submitErrorText.setVisibility(submitErrorVisibility);
      ViewBindings.setTextRes(this.submitErrorText, viewModelSubmitErrorGetX);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      ViewBindings.bindEditText(this.confirmPasswordInput, viewModelConfirmPasswordGetX, confirmPasswordTextListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      ViewBindings.setErrorRes(this.confirmPasswordLayout, viewModelConfirmErrorGetX);
      this.confirmPasswordLayout.setErrorEnabled(confirmErrorEnabled);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id other than viewModelId, telling the caller that the variable is not
    // part of this layout.
    boolean variableSet = true;
    if (BindingIds.viewModelId == variableId) {
      setViewModel((PasswordUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public final void _internalCallbackOnClick(int viewId, View view) {
    // Id 1 comes from firstButtonClickListener and calls onPasswordTextChanged; id 2 comes from
    // submitClickListener and calls onSubmitClicked. Without a model, the click is ignored.
    switch(viewId) {
      case 1: {
        PasswordUpdateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onPasswordTextChanged(view);
        }
        break;
      }
      case 2: {
        PasswordUpdateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onSubmitClicked(view);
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
      // Assigns rather than ORs, which drops any pending field bits; 0x40 alone still makes every
      // branch of executeBindings run.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }
  public void setViewModel(PasswordUpdateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every field mask, so a new model makes the next pass re-read and
      // re-register all five fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.viewModelId);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateRegistration calls: 0 confirm error, 1 password, 2 confirm
    // password, 3 submit error, 4 password error. Each handler sets the matching bit, from 0x1 to
    // 0x10.
    switch(localFieldId) {
      case 0 :
        return onEnabledChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onStatusChanged((ObservableField<Integer>) object, fieldId);
      case 4 :
        return onCounterChanged((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableField<Integer> ViewModelsEnabled, int fieldId) {
    // A notification with any other field id is ignored and reported as not handled.
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> ViewModelPassword, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onStatusChanged(ObservableField<Integer> ViewModelSubmitError, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onCounterChanged(ObservableField<Integer> ViewModelPasswordError, int fieldId) {
    if (fieldId == BindingIds.changeId) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
}
