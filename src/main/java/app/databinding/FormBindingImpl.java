/*
 * Binds a RegistrationDialogViewModel to the views of a registration form in both directions.
 * Sixteen observable fields of the view model are observed under local ids 0 to 15. A change in
 * field n sets bit n of mDirtyFlags, setViewModel sets bit 16 and invalidateAll sets bit 17.
 * executeBindings takes and clears those bits, re-reads and re-observes only the fields whose own
 * bit, view-model bit or invalidate bit is set, and then writes them into the views. Inverse
 * listeners copy typed text back into the matching fields, and three click listeners forward taps
 * to the view model through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.adapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.callbacks.ClickCallback;
import app.ui.converters.VisibilityUtils;
import app.ui.ids.BindingIds;
import app.ids.GenderStringIds;
import app.ui.ids.ViewIds;
import app.ui.viewmodel.RegistrationDialogViewModel;

/**
 * Implements ClickCallback.Listener so the click listeners built in the constructor can route back
 * into _internalCallbackOnClick with their source ids.
 */
public class FormBindingImpl extends BindingBase implements ClickCallback.Listener {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array.
     * The static block fills it once.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All three are built once in the constructor, with source ids 3, 1 and 2. They are attached
     * to their buttons only during a full invalidate pass.
     */
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener moreClickListener;
    /**
     * The root view, taken from bindings[0] in the constructor. It is only tagged there.
     */
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Writes birthDateInput's text back into birthDateDisplay. With no view model or a null field, the
     * edit is dropped without error.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleInputGetText = TextViewBindingAdapter.getTextString(birthDateInput);
            // The view model is read at edit time, so the edit goes to whichever model is current.
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> birthDateDisplay = viewModel.getBirthDateDisplay();
                if (birthDateDisplay != null) {
                    birthDateDisplay.set(titleInputGetText);
                }
            }
        }
    };
    /**
     * Writes emailEditText's text back into the view model's email field. With no view model or a
     * null field, the edit is dropped.
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextToString = ViewBindings.editTextToString(emailEditText);
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> email = viewModel.getEmail();
                if (email != null) {
                    email.set(editTextToString);
                }
            }
        }
    };
    /**
     * Writes the text of firstNameEdittext back into firstName. Same null handling as the other listeners.
     */
    private InverseBindingListener statusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextToString = ViewBindings.editTextToString(firstNameEdittext);
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> firstName = viewModel.getFirstName();
                if (firstName != null) {
                    firstName.set(editTextToString);
                }
            }
        }
    };
    /**
     * Writes lastNameEdittext's text back into lastName. Same null handling as the other listeners.
     */
    private InverseBindingListener dateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextToString = ViewBindings.editTextToString(lastNameEdittext);
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> lastName = viewModel.getLastName();
                if (lastName != null) {
                    lastName.set(editTextToString);
                }
            }
        }
    };
    /**
     * Writes passwordEditText's text back into password. Same null handling as the other listeners.
     */
    private InverseBindingListener tagListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextToString = ViewBindings.editTextToString(passwordEditText);
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.getPassword();
                if (password != null) {
                    password.set(editTextToString);
                }
            }
        }
    };
    /**
     * Writes postalCodeEditTextRegistration's text back into phone. Same null handling as the other listeners.
     */
    private InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextToString = ViewBindings.editTextToString(postalCodeEditTextRegistration);
            RegistrationDialogViewModel viewModel = FormBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(editTextToString);
                }
            }
        }
    };
    /**
     * Bits 0–15 each mark a changed observable field, using the same local id as
     * updateRegistration and onFieldChange. Bit 16 (0x10000) marks a new view model and bit 17
     * (0x20000) a full invalidate. The field is only read or written under the instance lock. It
     * starts with every bit set, and the constructor's invalidateAll replaces that with 0x20000.
     */
    private long mDirtyFlags = -1L;

    static {
        // The five id-located views take slots 24–28, the top of the 29-slot array built by
        // mapBindings.
        sViewsWithIds.put(GenderStringIds.descriptionText, 24);
        sViewsWithIds.put(GenderStringIds.subtitleText, 25);
        sViewsWithIds.put(GenderStringIds.labelText, 26);
        sViewsWithIds.put(GenderStringIds.logoImage, 27);
        sViewsWithIds.put(GenderStringIds.genderDropdown, 28);
    }

    /**
     * mapBindings walks the view tree into an array of 29 slots (indices 0–28), using binding tags
     * and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FormBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Called by the base class to apply pending changes. It reads every needed field first and
     * writes the views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step. A field that changes while the views are
        // being written sets its bit again on the fresh zero, so a later pass picks it up instead
        // of the change being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegistrationDialogViewModel registrationDialogViewModel = this.viewModel;
        // Set only on the first pass after invalidateAll()
        long staticFlags = 0x20000L & dirtyFlags;
        // When staticFlags is zero these stay 0. Every use below sits inside an if on staticFlags,
        // so the zeros never reach a view.
        int passwordLayoutHint;
        int footerTextRes;
        int titleLayoutHint;
        int dateLayoutHint;
        int itemLayoutHint;
        int subtitleLayoutHint;
        int passwordHelperText;
        int moreButtonText;
        int genderLayoutHint;
        int noteLayoutHint;
        int toolbarDescription;
        int captionTextRes;
        int actionButtonText;
        int footerHtmlRes;
        if (staticFlags != 0L) {
            passwordLayoutHint = ViewIds.passwordHint;
            footerTextRes = ViewIds.footerText;
            titleLayoutHint = ViewIds.titleHint;
            dateLayoutHint = ViewIds.dateHint;
            itemLayoutHint = ViewIds.itemHint;
            subtitleLayoutHint = ViewIds.subtitleHint;
            passwordHelperText = ViewIds.passwordHelper;
            moreButtonText = ViewIds.moreButtonText;
            genderLayoutHint = ViewIds.genderHint;
            noteLayoutHint = ViewIds.noteHint;
            toolbarDescription = ViewIds.toolbarDescription;
            captionTextRes = ViewIds.captionText;
            actionButtonText = ViewIds.actionButtonText;
            footerHtmlRes = ViewIds.footerHtml;
        } else {
            passwordLayoutHint = 0;
            footerTextRes = 0;
            titleLayoutHint = 0;
            dateLayoutHint = 0;
            itemLayoutHint = 0;
            subtitleLayoutHint = 0;
            passwordHelperText = 0;
            moreButtonText = 0;
            genderLayoutHint = 0;
            noteLayoutHint = 0;
            toolbarDescription = 0;
            captionTextRes = 0;
            actionButtonText = 0;
            footerHtmlRes = 0;
        }
        Integer registrationError;
        Integer itemError;
        int statusVisibility;
        boolean genderErrorEnabled;
        Integer dateError;
        String phone;
        String lastName;
        int addButtonVisibility;
        Integer passwordError;
        boolean passwordErrorEnabled;
        Integer genderError;
        String generalError;
        String password;
        String birthDateDisplay;
        Integer phoneError;
        boolean emailErrorEnabled;
        Integer emailError;
        String firstName;
        Integer headerRes;
        String email;
        // 0x3ffff covers bits 0–17. Each inner mask is the field's own bit plus 0x30000 (view
        // model or invalidate). For example, after setViewModel dirtyFlags is 0x10000, so all
        // sixteen blocks run. After only the phone field changes it is 0x8, and only the 0x30008
        // block runs.
        if ((dirtyFlags & 0x3ffffL) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                ObservableField<Integer> emailErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getEmailError() : null;
                // updateRegistration drops whatever was observed under id 0 and observes this
                // field instead. With no view model the field is null, so id 0 observes nothing
                // and the value read is null.
                updateRegistration(0, emailErrorField);
                emailError = emailErrorField != null ? emailErrorField.get() : null;
                // The error is enabled only when a resource id is present. A stored id gives true,
                // while a null field or a missing view model gives false.
                emailErrorEnabled = emailError != null;
            } else {
                emailErrorEnabled = false;
                emailError = null;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                ObservableField<String> emailField = registrationDialogViewModel != null ? registrationDialogViewModel.getEmail() : null;
                updateRegistration(1, emailField);
                email = emailField != null ? emailField.get() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                ObservableField<Integer> lastNameError = registrationDialogViewModel != null ? registrationDialogViewModel.getLastNameError() : null;
                updateRegistration(2, lastNameError);
                dateError = lastNameError != null ? lastNameError.get() : null;
            } else {
                dateError = null;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                ObservableField<String> phoneField = registrationDialogViewModel != null ? registrationDialogViewModel.getPhone() : null;
                updateRegistration(3, phoneField);
                phone = phoneField != null ? phoneField.get() : null;
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableField<String> lastNameField = registrationDialogViewModel != null ? registrationDialogViewModel.getLastName() : null;
                updateRegistration(4, lastNameField);
                lastName = lastNameField != null ? lastNameField.get() : null;
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                ObservableField<String> firstNameField = registrationDialogViewModel != null ? registrationDialogViewModel.getFirstName() : null;
                updateRegistration(5, firstNameField);
                firstName = firstNameField != null ? firstNameField.get() : null;
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                // Read from getAccountExists. A missing view model or field counts as false before
                // VisibilityUtils turns the boolean into a visibility value.
                ObservableBoolean loading = registrationDialogViewModel != null ? registrationDialogViewModel.getAccountExists() : null;
                updateRegistration(6, loading);
                addButtonVisibility = VisibilityUtils.visibilityIfVisible(loading != null ? loading.get() : false);
            } else {
                addButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                ObservableField<Integer> passwordErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getPasswordError() : null;
                updateRegistration(7, passwordErrorField);
                passwordError = passwordErrorField != null ? passwordErrorField.get() : null;
                passwordErrorEnabled = passwordError != null;
            } else {
                passwordError = null;
                passwordErrorEnabled = false;
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                ObservableField<Integer> genderErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getGenderError() : null;
                updateRegistration(8, genderErrorField);
                genderError = genderErrorField != null ? genderErrorField.get() : null;
                genderErrorEnabled = genderError != null;
            } else {
                genderError = null;
                genderErrorEnabled = false;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                ObservableField<Integer> headerResField = registrationDialogViewModel != null ? registrationDialogViewModel.getHeaderRes() : null;
                updateRegistration(9, headerResField);
                headerRes = headerResField != null ? headerResField.get() : null;
            } else {
                headerRes = null;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                ObservableField<String> generalErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getGeneralError() : null;
                updateRegistration(10, generalErrorField);
                generalError = generalErrorField != null ? generalErrorField.get() : null;
            } else {
                generalError = null;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                ObservableField<String> passwordField = registrationDialogViewModel != null ? registrationDialogViewModel.getPassword() : null;
                updateRegistration(11, passwordField);
                password = passwordField != null ? passwordField.get() : null;
            } else {
                password = null;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                ObservableField<String> birthDateDisplayField = registrationDialogViewModel != null ? registrationDialogViewModel.getBirthDateDisplay() : null;
                updateRegistration(12, birthDateDisplayField);
                birthDateDisplay = birthDateDisplayField != null ? birthDateDisplayField.get() : null;
            } else {
                birthDateDisplay = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                ObservableField<Integer> phoneErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getPhoneError() : null;
                updateRegistration(13, phoneErrorField);
                phoneError = phoneErrorField != null ? phoneErrorField.get() : null;
            } else {
                phoneError = null;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                ObservableField<Integer> itemErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getFirstNameError() : null;
                updateRegistration(14, itemErrorField);
                itemError = itemErrorField != null ? itemErrorField.get() : null;
            } else {
                itemError = null;
            }
            if ((dirtyFlags & 0x38000L) != 0L) {
                ObservableField<Integer> registrationErrorField = registrationDialogViewModel != null ? registrationDialogViewModel.getRegistrationError() : null;
                updateRegistration(15, registrationErrorField);
                registrationError = registrationErrorField != null ? registrationErrorField.get() : null;
                // VisibilityUtils derives statusView's visibility from whether registrationError
                // is null. The same Integer is later passed to dateText as a text resource.
                statusVisibility = VisibilityUtils.visibleIfNotNull(registrationError);
            } else {
                registrationError = null;
                statusVisibility = 0;
            }
        } else {
            // These defaults exist only for definite assignment. Each view write below is guarded
            // by the same mask as the read that fills its value, so none of them reaches a view.
            birthDateDisplay = null;
            generalError = null;
            email = null;
            headerRes = null;
            firstName = null;
            registrationError = null;
            emailError = null;
            emailErrorEnabled = false;
            itemError = null;
            genderError = null;
            lastName = null;
            dateError = null;
            password = null;
            passwordError = null;
            phone = null;
            phoneError = null;
            addButtonVisibility = 0;
            statusVisibility = 0;
            genderErrorEnabled = false;
            passwordErrorEnabled = false;
        }
        // In the apply phase, each write runs only if its value was re-read in this pass.
        // headerRes may be null when the field or view model is absent, and it is handed to
        // loadImageRes unchanged.
        if ((dirtyFlags & 0x30200L) != 0L) {
            ViewBindings.loadImageRes(this.iconView, headerRes);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one. So when titleListener pushes the user's own text back through the
            // field, the view is not rewritten.
            TextViewBindingAdapter.setText(this.birthDateInput, birthDateDisplay);
        }
        if (staticFlags != 0L) {
            // The watcher is installed once per full invalidate, not on every pass. The three
            // nulls leave the before, on and after callbacks empty, so only titleListener runs on
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.birthDateInput, null, null, null, this.titleListener);
            ViewBindings.setLayoutHintRes(this.titleLayout, titleLayoutHint);
            ViewBindings.setLayoutHintRes(this.subtitleLayout, subtitleLayoutHint);
            // Click listeners, hints, helper text and button labels depend on no field, so they
            // are set only on a full invalidate. A new view model alone (bit 16) does not re-apply
            // them.
            this.addButton.setOnClickListener(this.addClickListener);
            ViewBindings.setTextRes(this.addButton, actionButtonText);
            ViewBindings.setLayoutHintRes(this.itemLayout, itemLayoutHint);
            ViewBindings.setLayoutHintRes(this.genderLayout, genderLayoutHint);
            ViewBindings.setLayoutHintRes(this.dateLayout, dateLayoutHint);
            this.backButton.setOnClickListener(this.backClickListener);
            ViewBindings.setTextRes(this.backButton, actionButtonText);
            ViewBindings.setHelperTextRes(this.passwordLayout, passwordHelperText);
            ViewBindings.setLayoutHintRes(this.passwordLayout, passwordLayoutHint);
            ViewBindings.setLayoutHintRes(this.noteLayout, noteLayoutHint);
            this.moreButton.setOnClickListener(this.moreClickListener);
            ViewBindings.setTextRes(this.moreButton, moreButtonText);
            ViewBindings.setTextRes(this.privacyText, footerTextRes);
            ViewBindings.setHtmlRes(this.footerView, footerHtmlRes, null);
            ViewBindings.setTextRes(this.termsText, captionTextRes);
            ViewBindings.setNavigationDescriptionRes(this.toolbar, toolbarDescription);
        }
        // titleLayout receives generalError as a String, while the other layouts get resource ids
        // through setErrorRes.
        if ((dirtyFlags & 0x30400L) != 0L) {
            this.titleLayout.setError(generalError);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            // Each edit-text bind passes the inverse listener that writes that view's text back
            // into the same field. Here it is emailEditText with subtitleListener for the email
            // field.
            ViewBindings.bindEditText(this.emailEditText, email, this.subtitleListener);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            // The enabled flag and the error id come from the same read of emailError, so they
            // always change together.
            this.subtitleLayout.setErrorEnabled(emailErrorEnabled);
            ViewBindings.setErrorRes(this.subtitleLayout, emailError);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.addButton.setVisibility(addButtonVisibility);
        }
        if ((dirtyFlags & 0x38000L) != 0L) {
            // The registration error id goes to dateText as text, and statusView shows or hides
            // depending on whether that id is null.
            ViewBindings.setTextRes(this.dateText, registrationError);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            ViewBindings.bindEditText(this.firstNameEdittext, firstName, this.statusListener);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            ViewBindings.setErrorRes(this.itemLayout, itemError);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.genderLayout.setErrorEnabled(genderErrorEnabled);
            ViewBindings.setErrorRes(this.genderLayout, genderError);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            ViewBindings.bindEditText(this.lastNameEdittext, lastName, this.dateListener);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            ViewBindings.setErrorRes(this.dateLayout, dateError);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            ViewBindings.bindEditText(this.passwordEditText, password, this.tagListener);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
            ViewBindings.setErrorRes(this.passwordLayout, passwordError);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            ViewBindings.bindEditText(this.postalCodeEditTextRegistration, phone, this.noteListener);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            ViewBindings.setErrorRes(this.noteLayout, phoneError);
        }
    }

    /**
     * The handlers below share one shape. Each reacts only to BindingIds.all, sets its field's bit
     * under the lock and returns true so the base class schedules a rebind. This one serves local
     * id 2, the getLastNameError field: 4 = 1<<2, tested by the 0x30004 blocks.
     */
    private boolean onChangeViewModelCount(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 11, getPassword: 2048 = 1<<11, matched by 0x30800.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Local id 7, getPasswordError: 128 = 1<<7, matched by 0x30080.
     */
    private boolean onChangeViewModelBadge(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local id 3, getPhone: 8 = 1<<3, matched by 0x30008.
     */
    private boolean onChangeViewModelHint(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local id 13, getPhoneError: 8192 = 1<<13, matched by 0x32000.
     */
    private boolean onChangeViewModelLimit(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Local id 9, getHeaderRes: 512 = 1<<9, matched by 0x30200.
     */
    private boolean onChangeViewModelOrder(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Local id 10, getGeneralError: 1024 = 1<<10, matched by 0x30400.
     */
    private boolean onChangeViewModelCaption(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Local id 12, getBirthDateDisplay: 4096 = 1<<12, matched by 0x31000.
     */
    private boolean onChangeViewModelFooter(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Local id 1, getEmail: 2 = 1<<1, matched by 0x30002.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 0, getEmailError: 1 = 1<<0, matched by 0x30001.
     */
    private boolean onChangeViewModelStatus(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 15, getRegistrationError: 32768 = 1<<15, matched by 0x38000.
     */
    private boolean onChangeViewModelRank(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Local id 5, getFirstName: 32 = 1<<5, matched by 0x30020.
     */
    private boolean onChangeViewModelDate(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local id 14, getFirstNameError: 16384 = 1<<14, matched by 0x34000.
     */
    private boolean onChangeViewModelIcon(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Local id 8, getGenderError: 256 = 1<<8, matched by 0x30100.
     */
    private boolean onChangeViewModelColor(ObservableField<Integer> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Local id 6, the ObservableBoolean from getAccountExists: 64 = 1<<6, matched by 0x30040.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local id 4, getLastName: 16 = 1<<4, matched by 0x30010.
     */
    private boolean onChangeViewModelNote(ObservableField<String> field, int fieldId) {
        if (fieldId != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * True while any bit remains, including the 0x20000 left by the constructor before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only BindingIds.viewModel is accepted. Any other id returns false and changes nothing, and a
     * value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((RegistrationDialogViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 16 is set, so the next executeBindings reads from it. Every
     * field mask includes 0x10000, so all sixteen fields are re-read and re-observed on the new
     * model, while the one-time setup under bit 17 is not repeated. Null is accepted, and every
     * field then reads as null or false.
     */
    @Override
    public void setViewModel(RegistrationDialogViewModel registrationDialogViewModel) {
        this.viewModel = registrationDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * The 16 passed up is the number of local observable ids used by updateRegistration. The casts
     * take views out of the 29-slot array by index, for example bindings[0] is the root
     * CoordinatorLayout kept below.
     */
    private FormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 16, (TextView) bindings[26], (AppCompatImageView) bindings[7],
                (TextInputEditText) bindings[23], (TextInputLayout) bindings[22], (TextView) bindings[24],
                (TextInputEditText) bindings[12], (TextInputLayout) bindings[11], (Button) bindings[9],
                (TextView) bindings[10], (ConstraintLayout) bindings[8], (TextInputEditText) bindings[16],
                (TextInputLayout) bindings[15], (MaterialAutoCompleteTextView) bindings[28],
                (TextInputLayout) bindings[19], (TextInputEditText) bindings[18], (TextInputLayout) bindings[17],
                (Button) bindings[2], (AppCompatImageView) bindings[27], (TextView) bindings[25],
                (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (TextInputEditText) bindings[21],
                (TextInputLayout) bindings[20], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[5], (MaterialToolbar) bindings[1]);
        // Clearing the tags removes the markers that mapBindings matched on when it located these
        // views.
        this.iconView.setTag(null);
        this.birthDateInput.setTag(null);
        this.titleLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.subtitleLayout.setTag(null);
        this.addButton.setTag(null);
        this.dateText.setTag(null);
        this.statusView.setTag(null);
        this.firstNameEdittext.setTag(null);
        this.itemLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.lastNameEdittext.setTag(null);
        this.dateLayout.setTag(null);
        this.backButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordLayout.setTag(null);
        this.postalCodeEditTextRegistration.setTag(null);
        this.noteLayout.setTag(null);
        this.moreButton.setTag(null);
        this.privacyText.setTag(null);
        this.footerView.setTag(null);
        this.termsText.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(view);
        // These source ids must match the branches of _internalCallbackOnClick: 3 for addButton, 1
        // for backButton and 2 for moreButton.
        this.addClickListener = new ClickCallback(this, 3);
        this.backClickListener = new ClickCallback(this, 1);
        this.moreClickListener = new ClickCallback(this, 2);
        // The listeners above must exist before the first executeBindings, because bit 17 makes
        // that pass attach them.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending field bits are replaced. Nothing is lost, because
     * 0x20000 is part of every mask: the next pass re-reads all fields and repeats the one-time
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    /**
     * Cases 0–15 match the ids passed to updateRegistration in executeBindings, for example case 7
     * is the getPasswordError field and its handler sets 128 = 1<<7. Any other id returns false,
     * which tells the base class no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCount((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelHint((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelNote((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelBadge((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelColor((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelOrder((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelCaption((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelFooter((ObservableField) object, fieldId);
            case 13:
                return onChangeViewModelLimit((ObservableField) object, fieldId);
            case 14:
                return onChangeViewModelIcon((ObservableField) object, fieldId);
            case 15:
                return onChangeViewModelRank((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Source 1 (backButton) and source 3 (addButton) both call forgotPassword, and source 2
     * (moreButton) calls submit. Unknown ids and a null view model do nothing. The view model is
     * read at click time, so the current one receives the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                RegistrationDialogViewModel registrationDialogViewModel = this.viewModel;
                if (registrationDialogViewModel != null) {
                    registrationDialogViewModel.forgotPassword(view);
                    return;
                }
                return;
            }
            RegistrationDialogViewModel registrationDialogViewModel2 = this.viewModel;
            if (registrationDialogViewModel2 != null) {
                registrationDialogViewModel2.submit(view);
                return;
            }
            return;
        }
        RegistrationDialogViewModel registrationDialogViewModel3 = this.viewModel;
        if (registrationDialogViewModel3 != null) {
            registrationDialogViewModel3.forgotPassword(view);
        }
    }
}
