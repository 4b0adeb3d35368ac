/*
 * Runs the registration dialog: text fields, a gender dropdown, a month-and-year birth date picker
 * and two texts with tappable links, all tied to a RegistrationDialogViewModel that the base class
 * creates in onAttach. onCreateView inflates the layout and binds the view model. setupViews,
 * called from the base onViewCreated, then builds the link texts, attaches watchers that clear
 * each field's error on edit, fills the dropdown and hooks the birth date field to the picker.
 * Picker and dropdown choices are written back into the view model's LiveData, which the layout
 * reads through data binding.
 */
package app.ui.auth

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.BindingBase
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.ids.Bitrate
import app.ids.LayoutIds
import app.ids.StyleIds
import app.ids.ViewIds
import app.text2.appendLinkWithIcon
import app.text2.getLocalizedString
import app.text2.getLocalizedStringArray
import app.text2.openUrlResource
import app.ui.viewmodel.BirthDate
import app.ui.viewmodel.RegistrationDialogViewModel
import app.util.setOnImeDoneListener
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Calendar

/**
 *
 * Type: Kotlin Android Fragment
 *
 * Purpose:
 * - Registration dialog with personal data fields, a birth date picker and a gender dropdown.
 *
 */
abstract class RegistrationFragment :
    BaseViewModelFragment<RegistrationDialogViewModel>() {
    protected fun getBinding(): BindingBase = binding!!

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding() throws if called outside that
     * window, for example from a callback that fires after the view is gone.
     */
    private var binding: BindingBase? = null

    private fun setupDropdown() {
        // Labels are built from genderOptions in the same order, so an adapter position maps
        // straight back to an option; a label is null if the fragment has no context at that
        // moment.
        val genderLabels =
            viewModel.genderOptions
                .map {
                    context?.getLocalizedString(it)
                }
        val adapter =
            ArrayAdapter(
                requireContext(),
                LayoutIds.l,
                genderLabels
            )
        // Uses as?, so if the gender field's edit text is not a MaterialAutoCompleteTextView the
        // result is null and the adapter and both listeners below are skipped.
        val dropdown =
            getBinding()
                .genderLayout
                .editText as?
                    MaterialAutoCompleteTextView
        dropdown
            ?.setAdapter(
                adapter
            )
        // Tapping the field opens the full list instead of waiting for typed text to filter it.
        dropdown
            ?.setOnClickListener {
                showDropdown(
                    dropdown,
                    it
                )
            }
        // Selection is read by position rather than from the field's text, so the view model
        // receives the converted value and not the displayed label.
        dropdown
            ?.setOnItemClickListener {
                parent,
                view,
                position,
                id,
                ->
                onDropdownItemSelected(
                    parent,
                    view,
                    position,
                    id
                )
            }
    }

    private fun onDropdownItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // Stores the converted value of the option at the tapped position, relying on the adapter
        // order matching genderOptions, then clears any gender error now that a choice exists.
        viewModel
            .gender
            .value =
            viewModel.genderToValue(
                viewModel.genderOptions[position]
            )
        viewModel
            .genderError
            .value = null
    }


    private fun showDropdown(view: MaterialAutoCompleteTextView, v: View) {
        view.showDropDown()
    }

    private fun handleBackClick(view: View) {
        hideKeyboardAndDismiss(view)
    }

    private fun onBirthdateClick(view: View) {
        showDatePicker()
    }

    /**
     * Opens the picker only when the field gains focus, so losing focus does not reopen it; with
     * the click listener this covers both the tap that focuses the field and later taps while it
     * is focused.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (view.isFocused) {
            showDatePicker()
        }
    }

    /**
     * Assembles, in order: entry 0, a space, the first link, a space, entry 1, a non-breaking
     * space, the second link, a space, entry 2.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .apply {
                // The string array must have at least three entries, since entries 0, 1 and 2
                // surround the two links; a shorter array throws IndexOutOfBoundsException.
                val texts =
                    requireContext().getLocalizedStringArray(Bitrate.a)
                append(texts[0])
                append(" ")
                appendLinkWithIcon(
                    requireContext(),
                    ViewIds.y0
                ) {
                    requireContext().openUrlResource(ViewIds.z0)
                }
                append(" ")
                append(texts[1])
                // A non-breaking space keeps the second text piece and the following link on the
                // same line.
                append("\u00A0")
                appendLinkWithIcon(
                    requireContext(),
                    ViewIds.q0,
                ) {
                    requireContext().openUrlResource(
                        ViewIds.r0
                    )
                }
                append(" ")
                append(texts[2])
            }
    }

    private fun buildPrivacyText(): SpannableStringBuilder {
        return SpannableStringBuilder()
            .apply {
                append(
                    requireContext().getLocalizedString(
                        ViewIds.i
                    )
                )
                append(" ")
                appendLinkWithIcon(
                    requireContext(),
                    ViewIds.Y
                ) {
                    requireContext().openUrlResource(
                        ViewIds.Z
                    )
                }
            }
    }

    /**
     * Inflates a fresh DatePicker on each call, with no parent, because it becomes the content
     * view of a new alert dialog.
     */
    private fun showDatePicker() {
        // The current choice, if any, seeds the picker; with none, the picker opens at its default
        // date.
        val birthDate = viewModel.birthDate.value
        val picker =
            layoutInflater
                .inflate(
                    LayoutIds
                        .b,
                    null,
                )
                    as DatePicker
        birthDate
            ?.let {
                // The day is fixed at 1 because the day column is hidden and only month and year
                // are kept.
                picker.updateDate(
                    it.year,
                    it.month,
                    1
                )
            }
        // Calendar is lenient by default, so setting MONTH to -1 rolls back to December of the
        // previous year, keeping today's day and time; in a year Y the latest selectable date
        // falls in December of Y-1.
        picker
            .setMaxDate(
                Calendar
                    .getInstance()
                    .apply {
                        set(
                            Calendar.MONTH,
                            -1
                        )
                    }
                    .time
                    .time
            )
        // Hides the day column so that only month and year can be picked.
        val dayId =
            Resources
                .getSystem()
                .getIdentifier(
                    "day",
                    "id",
                    "android",
                )
        picker
            .findViewById<NumberPicker>(
                dayId
            )
            .visibility =
            View.GONE
        // The picker's month and year are read only when the button fires, so the values shown at
        // that moment are what get stored.
        val dialogClickListener =
            DialogInterface.OnClickListener {
                dialog,
                which,
                ->
                onDatePicked(
                    picker,
                    dialog,
                    which
                )
            }
        // Only a positive button is configured, so closing the dialog by the back key or an
        // outside tap leaves the stored birth date unchanged.
        AlertDialogBuilder(
            requireContext(),
            StyleIds.c,
        )
            .setTitle(
                getContext()
                    ?.getLocalizedString(
                        ViewIds.e
                    )
            )
            .setView(picker)
            .setPositiveButton(
                ViewIds.m,
                dialogClickListener,
            )
            .create()
            .show()
    }

    private fun onDatePicked(
        picker: DatePicker,
        dialog: DialogInterface,
        which: Int,
    ) {
        // DatePicker months are 0-based, so picking March stores month 2, and that same value
        // later indexes the month-name array.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel
                .birthDate
                .value =
                BirthDate(
                    picker.month,
                    picker.year,
                )
            val birthDate =
                viewModel
                    .birthDate
                    .value
            // Formats the label from the localized month name and the year; month 2 picks entry 2
            // of the month array, so the array must cover indexes 0 to 11.
            val displayText =
                birthDate?.let {
                    requireContext().getLocalizedString(
                        ViewIds.d,
                        requireContext().getLocalizedStringArray(
                            Bitrate.b,
                        )[it.month],
                        it.year,
                    )
                }
            viewModel
                .birthDateDisplay
                .value =
                displayText?.toString()
            // A chosen date also clears the general error, which the form uses in place of a
            // field-specific birth date error.
            viewModel
                .generalError
                .value = null
        }
    }

    /**
     * Creates the view model for this fragment.
     */
    override fun createViewModel(): RegistrationDialogViewModel =
        ViewModelProvider(this, getViewModelFactory()).get(
            RegistrationDialogViewModel::class.java
        )

    /**
     * Creates and inflates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        isCancelable = true
        // lifecycleOwner lets the layout's LiveData expressions update the views; viewModel
        // already exists because onAttach runs before onCreateView.
        binding = DataBindingUtil
            .inflate<BindingBase>(
                layoutInflater,
                LayoutIds.g,
                container,
                false
            )
            .apply {
                lifecycleOwner = this@RegistrationFragment
                viewModel =
                    this@RegistrationFragment.viewModel
            }
        return binding!!.root
    }


    /**
     * Called when the view is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called when the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it repeats each time the dialog returns to the foreground, not
        // only on first display.
        viewModel.onCancel()
    }

    /**
     * Sets up views.
     */
    override fun setupViews() {
        getBinding().toolbar.setNavigationOnClickListener { view -> handleBackClick(view) }
        // LinkMovementMethod is what makes the clickable spans in these texts react to taps;
        // without it the links would render but not respond.
        getBinding()
            .privacyText.text = buildPrivacyText()
        getBinding()
            .privacyText.movementMethod = LinkMovementMethod.getInstance()
        getBinding()
            .termsText.text = buildTermsText()
        getBinding()
            .termsText.movementMethod = LinkMovementMethod.getInstance()

        // Each watcher below clears one field's error as soon as that field changes, so a previous
        // validation message goes away while the user corrects the input.
        getBinding()
            .passwordEditText
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?, start: Int, count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        viewModel
                            .passwordError
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        getBinding()
            .emailEditText
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        viewModel
                            .emailError
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        getBinding()
            .firstNameEdittext
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {}

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        viewModel
                            .firstNameError
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        getBinding()
            .lastNameEdittext.addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        viewModel
                            .lastNameError
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        getBinding()
            .postalCodeEditTextRegistration
            .addTextChangedListener(
                object : TextWatcher {
                    /**
                     * Not used.
                     */
                    override fun beforeTextChanged(
                        text: CharSequence?, start: Int, count: Int,
                        after: Int,
                    ) {
                    }

                    /**
                     * Handles text changed event.
                     */
                    override fun onTextChanged(
                        text: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                        viewModel
                            .phoneError
                            .value = null
                    }

                    /**
                     * Not used.
                     */
                    override fun afterTextChanged(s: Editable?) {
                    }
                })

        // Runs after inflation because it reads the gender field from the binding and the option
        // list from the view model.
        setupDropdown()
        getBinding().birthDateInput
            .setOnClickListener { view -> onBirthdateClick(view) }
        getBinding().birthDateInput
            .setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
        // The done action on the postal code field submits the form, but only while a view is
        // available.
        setOnImeDoneListener(
            getBinding().postalCodeEditTextRegistration
        ) {
            view?.let {
                viewModel.submit(it)
            }
        }
    }
}
