/*
 * Binds an account confirmation screen. The title is chosen by the user's verified state, a button
 * label comes from a resource id, the footer shows an email message, and three buttons trigger
 * actions, while the visibility of an included alert and a divider follows the checking state.
 * Setters for the confirmation model and the view model set dirty bits and request a rebind. The
 * view model's checkingConfirmation StateFlow is observed as local field 1 and the included alert
 * as field 0. executeBindings snapshots the bits, recomputes only the groups whose mask bits are
 * set, then runs the alert's own pending bindings.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.AlertViewModel;
import alertresources.AlertLayout;
import callback.ClickHandler;
import app.ui.converters.VisibilityUtils;
import emailtext.EmailTextFormatter;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import resources.BindingIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel;

public class SubscriptionConfirmationBinding extends SubscriptionAccountConfirmationBinding2 implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The alert layout is included inside slot 1, the secondary ConstraintLayout, and its binding
    // lands in slot 8 of 10.
    sIncludes =
        new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(
        1,
        new String[] {"auxiliary_alert"},
        new int[] {8},
        new int[] {AlertLayout.LAYOUT_AUXILIARY_ALERT});
    sViewsWithIds = new SparseIntArray();
    // The message text has an id but no expressions; it fills slot 9.
    sViewsWithIds.put(ResourceIds.ID_MESSAGE_TEXT, 9);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final ConstraintLayout secondaryLayout;
  // variables
  private final View.OnClickListener primaryListener;
  private final View.OnClickListener secondaryListener;
  private final View.OnClickListener cancelListener;
  /**
   * Bits are 0x1 alert, 0x2 checkingConfirmation value, 0x4 confirmationModel, 0x8 viewModel and
   * 0x10 full rebind; -1 marks everything pending before the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public SubscriptionConfirmationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SubscriptionConfirmationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count: 0 for the included alert, 1 for the checkingConfirmation
    // flow. View arguments must follow the base constructor's order.
    super(bindingComponent, root, 2
        , (MaterialButton) bindings[7]
        , (MaterialTextView) bindings[3]
        , (MaterialButton) bindings[5]
        , (MaterialTextView) bindings[9]
        , (MaterialButton) bindings[6]
        , (MaterialTextView) bindings[4]
        , (AlertViewModel) bindings[8]
        , (View) bindings[2]);
    this.primaryButton.setTag(null);
    this.titleText.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryLayout = (ConstraintLayout) bindings[1];
    this.secondaryLayout.setTag(null);
    this.tertiaryButton.setTag(null);
    this.footerText.setTag(null);
    // Makes the alert binding a child of this one, so it is driven from this binding's passes.
    setContainedBinding(this.footerState);
    this.divider.setTag(null);
    setRootTag(root);
    // Ids 1, 2 and 3 select the branch in _internalCallbackOnClick; executeBindings decides which
    // button gets which listener.
    this.primaryListener = new ClickHandler(this, 1);
    this.secondaryListener = new ClickHandler(this, 2);
    this.cancelListener = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // The alert is invalidated too, because each full pass also sets its view model and runs its
    // bindings.
    footerState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (footerState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included alert observe its own lifecycle-aware sources with
    // the same owner.
    footerState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setConfirmationModel(PlaceholderViewModel ConfirmationModel) {
    this.confirmationModel = ConfirmationModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.CONFIRMATION_MODEL);
    super.requestRebind();
  }
  @Override
  public void setViewModel(SubscriptionAccountConfirmationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result tells the base class to rebind; each handler accepts only whole-object changes
    // (BindingIds.ALL).
    switch (localFieldId) {
      case 0 :
        return onAlertChanged((AlertViewModel) object, fieldId);
      case 1 :
        return onConfirmedChanged((StateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onAlertChanged(AlertViewModel Alert, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onConfirmedChanged(StateFlow<Boolean> Confirmed, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PlaceholderViewModel confirmationModel = this.confirmationModel;
    String viewModelEmail = null;
    int viewModelGetTitleResId = 0;
    boolean viewModelIsUserVerifiedState = false;
    SubscriptionAccountConfirmationViewModel viewModel = this.viewModel;
    StateFlow<Boolean> checkingConfirmation = null;
    Boolean CheckingConfirmationValue = null;
    int dividerVisibility = 0;
    int footerVisibility = 0;
    String titleString = null;

    // 0x1a is checkingConfirmation, viewModel or full rebind; e.g. a flow emission leaves only
    // 0x2, so this block runs but the inner 0x18 block skips title and email.
    if ((dirtyFlags & 0x1aL) != 0) {
      // 0x18 is viewModel or full rebind, the only inputs that change the email, the verified
      // state and the title resource.
      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmail();
          // read viewModel.userVerifiedState
          viewModelIsUserVerifiedState = viewModel.isUserVerifiedState();
          // read viewModel.getTitleResId()
          viewModelGetTitleResId = viewModel.getTitleResId();
        }

        if((dirtyFlags & 0x18L) != 0) {
          if(viewModelIsUserVerifiedState) {
            {
                dirtyFlags |= 0x40L;
            }
          }
          else {
            {
                dirtyFlags |= 0x20L;
            }
          }
        }

        // With viewModel null, the verified state stays false, so the unverified title string is
        // used.
        titleString = this.titleText.getResources().getString(viewModelIsUserVerifiedState ? StringIds.STRING_TITLE_VERIFIED : StringIds.STRING_TITLE_UNVERIFIED);
      }

        if (viewModel != null) {
          // read viewModel.checkingConfirmation
          checkingConfirmation = viewModel.getCheckingConfirmation();
        }
        // Registers whatever flow the view model now returns as local field 1, so its emissions
        // reach onConfirmedChanged.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, checkingConfirmation);

        if (checkingConfirmation != null) {
          // read viewModel.checkingConfirmation.value
          CheckingConfirmationValue = checkingConfirmation.getValue();
        }

        // safeUnbox turns a null value, from a null view model or a null flow, into false.
        boolean checkingConfirmationUnboxed = ViewDataBinding.safeUnbox(CheckingConfirmationValue);
        dividerVisibility = VisibilityUtils.visibilityIfGone(checkingConfirmationUnboxed);
        footerVisibility = VisibilityUtils.visibilityIfVisible(checkingConfirmationUnboxed);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Listeners are set only on a full pass because they read viewModel at click time. The
        // primary button maps to id 3 (change email), the secondary button to id 1 (continue) and
        // the tertiary button to id 2 (resend email).
        this.primaryButton.setOnClickListener(cancelListener);
        this.secondaryButton.setOnClickListener(primaryListener);
        this.tertiaryButton.setOnClickListener(secondaryListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, titleString);
        // setText with an int treats it as a string resource id, here the one from getTitleResId.
        this.secondaryButton.setText(viewModelGetTitleResId);
        // The footer is built from the email message resource plus the view model's email, which
        // is null when viewModel is null.
        EmailTextFormatter.appendStyledEmail(this.footerText, this.footerText.getResources().getString(StringIds.STRING_EMAIL_MESSAGE), viewModelEmail);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.footerState.getRoot().setVisibility(footerVisibility);
        this.divider.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // 0x14 is confirmationModel or full rebind; the alert receives the placeholder model as
        // its view model.
        this.footerState.setViewModel(confirmationModel);
    }
    // Runs the alert's pending bindings after its view model and root visibility were set above.
    executeBindingsOn(footerState);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.CONFIRMATION_MODEL == variableId) {
      setConfirmationModel((PlaceholderViewModel) variable);
    }
    else if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((SubscriptionAccountConfirmationViewModel) variable);
    }
    else {
      // Unknown ids return false without changing state.
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SubscriptionAccountConfirmationViewModel viewModel = this.viewModel;

        // Each case checks viewModel for null at click time, so a click with no view model does
        // nothing; ids other than 1 to 3 are ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.requestChangeEmailAddress()
                    viewModel.requestChangeEmailAddress();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onContinueClicked()
                    viewModel.onContinueClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onResendEmailClicked()
                    viewModel.onResendEmailClicked();
                }
                break;
            }
        }
    }
}
