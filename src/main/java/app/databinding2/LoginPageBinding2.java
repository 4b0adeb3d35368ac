/*
 * Binds the login layout: it takes a user title/resource pair and a LoginPageViewModel, pushes
 * their values into the logo, footer text and two visibilities, and forwards three button clicks
 * to the view model. Setters and StateFlow notifications only set bits in dirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose mask matches. Bit 1 is the observed flow in slot 0, bit 2 the user,
 * bit 4 the view model and bit 8 a full invalidation; every mask tested includes bit 8.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.TitleResource;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;
import callbacks.ClickHandler;
import ott.android.component.shared.ui.button.UnderlineButton;
import tv.tou.android.authentication.viewmodels.LoginPageViewModel;

public class LoginPageBinding2 extends LoginPageBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root view, taken from index 0 of the array mapBindings returns.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener signInListener;

  @Nullable
  private final View.OnClickListener signUpListener;

  @Nullable
  private final View.OnClickListener forgotPasswordListener;

  /**
   * Pending-change bits, guarded by synchronized(this) because executeBindings reads and clears
   * them while setters and flow callbacks OR new bits in.
   */
  private long dirtyFlags;

  public LoginPageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns 7 views indexed as the layout numbered them.
    // Both lookup tables are null, so no extra views are located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, LoginPageBinding2.sIncludes, LoginPageBinding2.sViewsWithIds));
  }

  private LoginPageBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the local field count, matching the single StateFlow slot 0 used in
    // executeBindings. Array indexes 1 to 6 become the six inherited view fields.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (Button) bindings[3], (TextView) bindings[4], (UnderlineButton) bindings[6], (UnderlineButton) bindings[5], (TextView) bindings[2]);
    // Starts with every bit set; invalidateAll below replaces this with 8, which still selects
    // every block in executeBindings.
    this.dirtyFlags = -1L;
    // Clears the tags mapBindings used to find each view.
    this.logoImage.setTag(null);
    this.primaryButton.setTag(null);
    this.titleText.setTag(null);
    this.helpButton.setTag(null);
    this.signUpButton.setTag(null);
    this.footerText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Each ClickHandler carries the source id that _internalCallbackOnClick switches on, so the
    // id, not the field name, decides which view-model method runs.
    this.signUpListener = new ClickHandler(this, 3);
    this.signInListener = new ClickHandler(this, 1);
    this.forgotPasswordListener = new ClickHandler(this, 2);
    // Schedules the first full bind; the listeners are attached in that pass, because only bit 8
    // selects their block.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any setter call, flow change or invalidation has not yet been consumed by
      // executeBindings.
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: bit 8 already falls in every mask, so any earlier bits add
      // nothing.
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false, telling the caller this layout has no such variable. A value of
    // the wrong type fails the cast with ClassCastException.
    if (CharCodes.user == variableId) {
      setUser((TitleResource) variable);
    } else if (CharCodes.viewModel == variableId) {
      setViewModel((LoginPageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable TitleResource user) {
    // Stores the field before setting the bit, so the pass that requestRebind triggers reads the
    // new value.
    this.mUser = user;
    synchronized (this) {
      // Bit 2 falls only in mask 10, so a new user refreshes just the logo image and the footer
      // text.
      this.dirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(CharCodes.user);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LoginPageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 falls in masks 13 and 12: it refreshes the flow registration, the primary button's
      // visibility and the title's visibility.
      this.dirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(CharCodes.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // Slot 0 is the flow registered through updateStateFlowRegistration(this, 0, ...), which is
    // viewModel.userLoggedInFlow. Any other index is not observed and reports no change.
    switch (index) {
      case 0 :
        return this.onLoadingChanged((StateFlow<Boolean>) localFieldObject, fieldId);
    }
    return false;
  }

  private boolean onLoadingChanged(StateFlow<Boolean> observableValue, int fieldId) {
    // Only a notification for CharCodes.all sets bit 1 and returns true; other field ids are
    // ignored.
    if (fieldId == CharCodes.all) {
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
      // Snapshot and clear under the lock, so a change that arrives while views are updated sets
      // fresh bits and causes another pass instead of being lost. Example: after only setUser the
      // snapshot is 2. Since 2 & 10 is nonzero, the logo and footer update, while 2 & 13, 2 & 12
      // and 2 & 8 are zero, so the visibilities and listeners are left alone.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TitleResource user = this.mUser;
    LoginPageViewModel viewModel = this.mViewModel;
    boolean userLoggedInFlowViewModelValue = false;
    boolean tvDevice = false;
    int tvVisibility1 = 0;
    int titleId = 0;
    int resId = 0;
    int userLoggedInVisibility = 0;
    StateFlow<Boolean> userLoggedInFlowViewModel = null;

    // With a null user, both ids fall back to 0.
    if ((dirtyFlags & 10) != 0) {
      // read user.titleId
      titleId = (user == null) ? 0 : user.getTitleId();
      // read user.resId
      resId = (user == null) ? 0 : user.getResId();
    }
    if ((dirtyFlags & 13) != 0) {
      // read viewModel.userLoggedInFlow
      userLoggedInFlowViewModel = (viewModel != null) ? viewModel.getUserLoggedInFlow() : null;
      // Points slot 0 at the current view model's flow, so later emissions reach onFieldChange
      // with index 0 and set bit 1.
      androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userLoggedInFlowViewModel);


      // read viewModel.userLoggedInFlow.value
      userLoggedInFlowViewModelValue = ViewDataBinding.safeUnbox(
          (userLoggedInFlowViewModel != null) ? userLoggedInFlowViewModel.getValue() : null
      );
      userLoggedInVisibility = VisibilityUtils.visibilityIfVisible(userLoggedInFlowViewModelValue);
    }
    if ((dirtyFlags & 12) != 0) {
      // read viewModel.isTvDevice()
      tvDevice = (viewModel != null) ? viewModel.isTvDevice() : false;
      tvVisibility1 = VisibilityUtils.visibilityIfVisible(tvDevice);
    }
    // View writes run only after all values are computed, each under the same mask that computed
    // its input.
    if ((dirtyFlags & 10) != 0) {
      this.logoImage.setImageResource(resId);
      player.ui.ViewExtensionsKt.setTextOrEmpty(this.footerText, titleId);
    }
    if ((dirtyFlags & 8) != 0) {
      // primaryButton gets the handler with source id 1, helpButton id 3 and signUpButton id 2.
      // _internalCallbackOnClick maps these to onSignInClicked, onSignUpClicked and
      // navigateToHelp.
      this.primaryButton.setOnClickListener(this.signInListener);
      this.helpButton.setOnClickListener(this.signUpListener);
      this.signUpButton.setOnClickListener(this.forgotPasswordListener);
    }
    if ((dirtyFlags & 13) != 0) {
      this.primaryButton.setVisibility(userLoggedInVisibility);
    }
    if ((dirtyFlags & 12) != 0) {
      this.titleText.setVisibility(tvVisibility1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, @Nullable View callbackArg0) {
    // Reads the view model at click time, so a click uses whichever model is set now. With none
    // set, every branch does nothing, and an unknown source id is ignored.
    LoginPageViewModel viewModel = this.mViewModel;
    boolean viewModelJavaNull = false;
    // viewModel != null
    viewModelJavaNull = (viewModel) != (null);
    switch(sourceId) {
      case 1: {
        if (viewModelJavaNull) {
          viewModel.onSignInClicked();
        }
        break;
      }
      case 2: {
        if (viewModelJavaNull) {
          viewModel.navigateToHelp();
        }
        break;
      }
      case 3: {
        if (viewModelJavaNull) {
          viewModel.onSignUpClicked();
        }
        break;
      }
    }
  }
}
