/*
 * Binds a login-style dialog's view model to a form: six observable fields drive an icon, two text
 * inputs with their error states, and an error message, while three buttons forward clicks back to
 * the view model. A long of dirty bits records what changed. Field callbacks, setViewModel and
 * invalidateAll set bits under a lock and request a rebind; executeBindings later takes and clears
 * the bits and updates only the views those bits cover. Typed text flows back through the two
 * inverse listeners, and clicks flow through ClickCallback into _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.counter.ClickCallback;
import app.ids.BindingIds;
import app.ids.GenderStringIds;
import app.ids.StringIds;
import app.ui.adapters.ViewBindings;
import app.ui.converters.VisibilityUtils;
import app.ui.viewmodel.LoginDialogViewModel;

public class FormScreenBindingImpl extends AccountSettingsBinding implements ClickCallback.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Gives mapBindings the array slot for views located by id: the toolbar goes to slot 14 and
     * the image view to slot 15, which the private constructor then casts and passes on.
     */
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        viewIdIndexMap.put(GenderStringIds.toolbar, 14);
        viewIdIndexMap.put(GenderStringIds.imageView, 15);
    }

    private final CoordinatorLayout coordinatorLayout;

    /**
     * Created once in the constructor and attached on each full rebind, so the same listener
     * instances are reused every time.
     */
    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener thirdClickListener;

    /**
     * Two-way path for emailInput: typed text is stored into the view model's email field. If the
     * view model or the field is null, the edit is dropped.
     */
    private InverseBindingListener nameTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {

            String textString = ViewBindings.editTextToString(emailInput);

            // Copying the field to a local means the null check and the getEmail call act on the
            // same view model object.
            LoginDialogViewModel loginDialogViewModel = viewModel;

            if (loginDialogViewModel != null) {

                ObservableField<String> email = loginDialogViewModel.getEmail();

                if (email != null) {

                    email.set(textString);
                }
            }
        }
    };

    /**
     * Two-way path for passwordInput: typed text is stored into the view model's password field, with
     * the same null handling as nameTextCallback.
     */
    private InverseBindingListener titleTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {

            String textString = ViewBindings.editTextToString(passwordInput);

            LoginDialogViewModel loginDialogViewModel = viewModel;

            if (loginDialogViewModel != null) {

                ObservableField<String> password = loginDialogViewModel.getPassword();

                if (password != null) {

                    password.set(textString);
                }
            }
        }
    };

    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark the observable fields registered at slots 0 to 5, bit 64
     * marks a new view model and bit 128 a full rebind. The field starts with every bit set, but
     * the constructor's invalidateAll narrows it to 128, whose masks below still cover every
     * field.
     */
    private long dirtyFlags = -1L;

    public FormScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 16 views from the tree, using viewIdIndexMap for those found by id,
        // and returns them as an array for the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includedLayouts, viewIdIndexMap));
    }

    private FormScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // Array slots are cast to the superclass parameter types in order. The 6 passed on is the
        // number of observable-field slots that updateRegistration uses in executeBindings.
        super(bindingComponent, view, 6, (AppCompatImageView) bindings[10], (TextView) bindings[2], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (TextView) bindings[3], (Button) bindings[9], (Button) bindings[8], (AppCompatImageView) bindings[15], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (Button) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[1], (MaterialToolbar) bindings[14]);

        // Each located view, including the root layout in slot 0, has its tag reset to null once
        // mapping is done; the root view then gets its binding tag from setRootTag.
        iconImage.setTag(null);
        subtitleText.setTag(null);
        emailInput.setTag(null);
        emailLayout.setTag(null);
        errorText.setTag(null);
        saveButton.setTag(null);
        nextButton.setTag(null);

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        passwordInput.setTag(null);
        passwordLayout.setTag(null);
        cancelButton.setTag(null);
        hintText.setTag(null);
        counterText.setTag(null);
        titleText.setTag(null);

        setRootTag(view);

        // The number given to each ClickCallback is the sourceId that _internalCallbackOnClick
        // switches on.
        firstClickListener = new ClickCallback(this, 1);
        secondClickListener = new ClickCallback(this, 2);
        thirdClickListener = new ClickCallback(this, 3);

        // Setting bit 128 and requesting a rebind makes the first executeBindings read every field
        // and attach the string resources and click listeners.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Reading and zeroing the flags in one locked step matters: a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        LoginDialogViewModel loginDialogViewModel = viewModel;

        // Bit 128 marks a full rebind; static string resources and click listeners are bound only then.
        boolean secondButtonEnabled = ((dirtyFlags & 128l) != 0);

        int subtitleTextRes = 0;
        int emailHintRes = 0;
        int forgotPasswordTextRes = 0;
        int loginTextRes = 0;
        int passwordHintRes = 0;
        int passwordHelperRes = 0;
        int cancelTextRes = 0;
        int hintTextRes = 0;
        int counterTextRes = 0;
        int footerTextRes = 0;

        if (secondButtonEnabled) {

            forgotPasswordTextRes = StringIds.forgotPassword;
            passwordHintRes = StringIds.passwordHint;
            loginTextRes = StringIds.login;
            counterTextRes = StringIds.counter;
            subtitleTextRes = StringIds.subtitle;
            emailHintRes = StringIds.emailHint;
            footerTextRes = StringIds.footer;
            hintTextRes = StringIds.hint;
            passwordHelperRes = StringIds.passwordHelper;
            cancelTextRes = StringIds.cancel;
        }

        boolean emailErrorEnabled = false;
        boolean passwordErrorEnabled = false;

        ObservableField<Integer> title = null;
        ObservableField<Integer> emailError = null;
        ObservableField<String> email = null;
        ObservableField<String> password = null;
        ObservableField<String> errorMessage = null;
        ObservableField<Integer> passwordError = null;

        Integer titleError = null;
        Integer errorValues = null;
        Integer passwordErrorValue = null;

        String errorMessageString = null;
        String emailString = null;
        String passwordString = null;

        int errorMessageValues = 0;

        // Each mask below is one field bit plus 64 and 128, so a new view model or a full rebind
        // re-reads every field. For example, with only bit 2 set (an email-error change), 2 & 194
        // = 2 but 2 & 193 = 0, so only the email-error block runs and only emailLayout is updated.
        if ((dirtyFlags & 255l) != 0) {

            if ((dirtyFlags & 193l) != 0) {

                if (loginDialogViewModel != null) {

                    title = loginDialogViewModel.getTitle();
                }

                // Called even when title is null. This keeps the watch at slot 0 on whichever
                // field the current view model returns, so a replaced field is no longer observed.
                updateRegistration(0, title);

                if (title != null) {

                    titleError = title.get();
                }
            }

            if ((dirtyFlags & 194l) != 0) {

                if (loginDialogViewModel != null) {

                    emailError = loginDialogViewModel.getEmailError();
                }

                updateRegistration(1, emailError);

                if (emailError != null) {

                    errorValues = emailError.get();
                }

                // The input shows an error only when the field holds a non-null value. A missing
                // view model or field leaves errorValues null and the error disabled.
                emailErrorEnabled = errorValues != null;
            }

            if ((dirtyFlags & 196l) != 0) {

                if (loginDialogViewModel != null) {

                    email = loginDialogViewModel.getEmail();
                }

                updateRegistration(2, email);

                if (email != null)

                    emailString = email.get();
            }

            if ((dirtyFlags & 200l) != 0) {

                if (loginDialogViewModel != null) {

                    password = loginDialogViewModel.getPassword();
                }

                updateRegistration(3, password);

                if (password != null) {

                    passwordString = password.get();
                }
            }

            if ((dirtyFlags & 208l) != 0) {

                if (loginDialogViewModel != null) {

                    errorMessage = loginDialogViewModel.getErrorMessage();
                }

                updateRegistration(4, errorMessage);

                if (errorMessage != null) {

                    errorMessageString = errorMessage.get();
                }

                // The visibility passed to errorText is computed from the message string, which is
                // null when the view model or field is absent.
                errorMessageValues = VisibilityUtils.visibleIfNotNull(errorMessageString);
            }

            if ((dirtyFlags & 224l) != 0) {

                if (loginDialogViewModel != null) {

                    passwordError = loginDialogViewModel.getPasswordError();
                }

                updateRegistration(5, passwordError);

                if (passwordError != null) {

                    passwordErrorValue = passwordError.get();
                }

                passwordErrorEnabled = passwordErrorValue != null;
            }
        }

        if ((dirtyFlags & 193l) != 0) {

            // The integer read from slot 0 is passed to loadImageRes for iconImage and is null
            // when there is no view model or field.
            ViewBindings.loadImageRes(iconImage, titleError);
        }

        // Runs only on a full rebind. A later setViewModel sets bit 64 alone, so text resources
        // and listeners stay as they were.
        if (secondButtonEnabled) {

            ViewBindings.setTextRes(subtitleText, subtitleTextRes);
            ViewBindings.setHintRes(emailInput, emailHintRes);

            saveButton.setOnClickListener(secondClickListener);

            ViewBindings.setTextRes(saveButton, forgotPasswordTextRes);

            nextButton.setOnClickListener(firstClickListener);

            ViewBindings.setTextRes(nextButton, loginTextRes);
            ViewBindings.setHintRes(passwordInput, passwordHintRes);
            ViewBindings.setHelperTextRes(passwordLayout, passwordHelperRes);

            cancelButton.setOnClickListener(thirdClickListener);

            ViewBindings.setTextRes(cancelButton, cancelTextRes);
            ViewBindings.setTextRes(hintText, hintTextRes);

            // Unlike the other text views, counterText gets its resource through setHtmlRes, with
            // null as the third argument.
            ViewBindings.setHtmlRes(counterText, counterTextRes, null);

            ViewBindings.setTextRes(titleText, footerTextRes);
        }

        if ((dirtyFlags & 196l) != 0) {

            // Passing nameTextCallback lets bindEditText report user edits, which the callback
            // writes back into the email field.
            ViewBindings.bindEditText(emailInput, emailString, nameTextCallback);
        }

        if ((dirtyFlags & 194l) != 0) {

            // Error enabling is set before the error resource; both come from the same slot-1
            // value read above.
            emailLayout.setErrorEnabled(emailErrorEnabled);

            ViewBindings.setErrorRes(emailLayout, errorValues);
        }

        if ((dirtyFlags & 208l) != 0) {

            errorText.setVisibility(errorMessageValues);
            errorText.setText(errorMessageString);
        }

        if ((dirtyFlags & 200l) != 0) {

            // Same two-way pattern as the email input, with titleTextCallback writing into the
            // password field.
            ViewBindings.bindEditText(passwordInput, passwordString, titleTextCallback);
        }

        if ((dirtyFlags & 224l) != 0) {

            passwordLayout.setErrorEnabled(passwordErrorEnabled);

            ViewBindings.setErrorRes(passwordLayout, passwordErrorValue);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Overwrites rather than ORs: any pending field bits are replaced by 128, whose masks
            // already include every field.
            this.dirtyFlags = 128l;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including the initial 128, counts as pending work.
            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns false for any id other than BindingIds.viewModel and leaves the variable unused.
        // A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;

        if (BindingIds.viewModel == variableId) {

            setViewModel((LoginDialogViewModel) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(LoginDialogViewModel viewModel) {

        // The field is written outside the lock; only the dirty bit is set under it. Bit 64 alone
        // makes executeBindings re-read all six fields but skip the full-rebind work.
        this.viewModel = viewModel;

        synchronized (this) {

            dirtyFlags |= 64l;
        }

        // notifyPropertyChanged tells listeners on this binding that the viewModel property
        // changed, and requestRebind schedules executeBindings.
        notifyPropertyChanged(BindingIds.viewModel);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is the
        // field from getTitle, 1 getEmailError, 2 getEmail, 3 getPassword, 4 getErrorMessage and 5
        // getPasswordError.
        switch (localFieldId) {

            case 0: {

                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            }

            case 1: {

                return onChangeViewModelLimit((ObservableField<Integer>) object, fieldId);
            }

            case 2: {

                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            }

            case 3: {

                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }

            case 4: {

                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            }

            case 5: {

                return onChangeViewModelError((ObservableField<Integer>) object, fieldId);
            }

            default: {

                return false;
            }
        }
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> viewModelCount, int fieldId) {

        // Only a whole-field change (BindingIds._all) marks bit 1 and returns true to ask for a
        // rebind. Any other fieldId returns false and marks nothing.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 1l;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelLimit(ObservableField<Integer> viewModelLimit, int fieldId) {

        // Same rule for slot 1, marking bit 2.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 2l;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {

        // Same rule for slot 2, marking bit 4.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 4l;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {

        // Same rule for slot 3, marking bit 8.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 8l;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int fieldId) {

        // Same rule for slot 4, marking bit 16.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 16l;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelError(ObservableField<Integer> viewModelError, int fieldId) {

        // Same rule for slot 5, marking bit 32.
        if (fieldId == BindingIds._all) {

            synchronized (this) {

                dirtyFlags |= 32l;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        LoginDialogViewModel loginDialogViewModel;

        // sourceId 1 is nextButton, 2 is saveButton and 3 is cancelButton, as set in the
        // constructor. A click with no view model is ignored.
        switch (sourceId) {

            case 1: {

                // The view model is read at click time, so clicks after setViewModel go to the
                // current one.
                loginDialogViewModel = viewModel;

                if (loginDialogViewModel != null) {

                    loginDialogViewModel.onLoginClick(callbackArg_0);
                }

                break;
            }

            case 2: {

                loginDialogViewModel = viewModel;

                if (loginDialogViewModel != null) {

                    loginDialogViewModel.forgotPassword(callbackArg_0);
                }

                break;
            }

            case 3: {

                loginDialogViewModel = viewModel;

                if (loginDialogViewModel != null) {

                    loginDialogViewModel.onCancel(callbackArg_0);
                }

                break;
            }
        }
    }
}
