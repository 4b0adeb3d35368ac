/*
 * Hosts a debug dialog bound to EasterEggViewModel through data binding. Two spinners pass their
 * selected positions to the view model, and a crash event closes the dialog. A reset event opens a
 * number picker whose confirmed value goes back to the view model as an app crash delay. A restart
 * button asks for confirmation, then relaunches the app's launch activity in a new task and ends
 * the process. The binding exists only between onCreateView and onDestroyView, and the picker
 * dialog is built on first use and kept for the fragment's lifetime.
 */
package ott.android.feature.easteregg

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easteregg.databinding.EasterEggFragmentBinding
import texts.Strings
import themes.Themes

open class EasterEggDialogFragment : HiltEasterEggLegacyFragment() {

    private var _binding: EasterEggFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding: EasterEggFragmentBinding
        get() = _binding!!

    private val viewModel by viewModels<EasterEggViewModel>()
    /**
     * Built on the first reset event, then reused for later shows, including after the view is
     * recreated.
     */
    private val numberPickerDialog: Dialog by lazy { createNumberPickerDialog() }

    private fun createNumberPickerDialog(): Dialog {
        val context = requireContext()
        val numberPicker = NumberPicker(ContextThemeWrapper(context, Styles.pickerDialogTheme)).apply {
            this.minValue = 0
            // The range runs from 0 to Int.MAX_VALUE with no wrapping, so scrolling stops at 0
            // instead of jumping to the maximum.
            this.maxValue = Int.MAX_VALUE
            this.wrapSelectorWheel = false
        }
        // Both buttons share this listener. Only the positive button submits the picked value, and
        // the negative one just closes the dialog.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.submitAppCrashDelay(numberPicker.value)
            }
        }

        return MaterialAlertDialogBuilder(context, Styles.pickerDialogTheme)
            .setView(numberPicker)
            .setTitle(Strings.pickerDialogTitle)
            .setMessage(Strings.pickerDialogMessage)
            .setPositiveButton(Strings.pickerDialogPositive, listener)
            .setNegativeButton(Strings.pickerDialogNegative, listener)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, Themes.easterEggDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EasterEggFragmentBinding.inflate(layoutInflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update for as long as the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        //
        // - observables to be called only once in the life cycle
        //
        viewModel.crashEvents.observe(viewLifecycleOwner) { dismiss() }
        viewModel.resetEvents.observe(viewLifecycleOwner) { numberPickerDialog.show() }

        setupSpinners()
        setupRestartButton()

        return binding.root
    }

    private fun setupSpinners() {
        binding.includedList.localeSpinner.apply {
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The raw spinner position is passed on as is, and the view model interprets
                    // it.
                    viewModel.onSelectedEnvironmentChanged(position)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        binding.includedList.modeSpinner.apply {
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.onChromeCastReceiverSelected(position)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    open fun setupRestartButton() {
        binding.includedList.submitButton.setOnClickListener {
            val dialogContext = requireContext()
            // Restarts the app from its launch activity and kills the current process
            val listener = DialogInterface.OnClickListener { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    // If the package has no launch intent, nothing happens beyond the dialog
                    // closing.
                    dialogContext.packageManager.getLaunchIntentForPackage(dialogContext.packageName)?.let {

                        val restart = Intent
                            .makeRestartActivityTask(it.component)
                        dialogContext.startActivity(restart)
                        // Ending the process right after starting the launch activity brings the
                        // app up in a new process, discarding this process's in-memory state.
                        Runtime.getRuntime().exit(0)
                    }
                }
            }

            MaterialAlertDialogBuilder(dialogContext, Styles.restartDialogTheme)
                .setTitle(Strings.restartDialogTitle)
                .setPositiveButton(Strings.restartDialogPositive, listener)
                .setNegativeButton(Strings.restartDialogNegative, listener)
                .create()
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbind must run before the field is cleared, since the binding getter throws once it is
        // null.
        binding.unbind()
        _binding = null
    }
}
