/*
 * Lets the user edit stored app-review state values through pop-up pickers. The fragment watches
 * two view-model observables. When changedCondition changes, the matching number or date picker
 * opens, and its positive button writes the chosen value back through a view-model setter. When
 * dialogTrigger becomes true, the fragment dismisses itself. The callbacks are added in
 * onViewCreated and removed in onDestroyView, so they only run while a view exists.
 */
package ott.android.feature.easteregg.appreview

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.NumberPicker
import observables.createPropertyChangedCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.databinding.Observable
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import resources.Strings
import ott.android.feature.easteregg.BR
import ott.android.feature.easteregg.EasterEggLayouts
import ott.android.feature.easteregg.EasterEggResIds

internal class EasterEggAppReviewDialogFragment : HiltEasterEggAppReviewDialogFragment() {
  /**
   * This runs on every change of dialogTrigger, but only a value of true dismisses; false and null
   * are ignored.
   */
  private val dismissCallback: Observable.OnPropertyChangedCallback = createPropertyChangedCallback {
    dismissIfDismissed(viewModel.dialogTrigger.get())
  }

  private val countCallback : Observable.OnPropertyChangedCallback = createPropertyChangedCallback {
    // Each count key opens its own cached number dialog. Each date key opens a date picker under
    // its own tag, so the two pickers never share a fragment.
    when(viewModel.changedCondition.get()) {
      EasterEggAppReviewViewModel.ReviewStateKey.APP_REVIEW_PROMPT_VIEWED_COUNT -> viewedCountDialog.show()
      EasterEggAppReviewViewModel.ReviewStateKey.MEDIA_VIEWED_COUNT -> mediaCountDialog.show()
      EasterEggAppReviewViewModel.ReviewStateKey.MEDIA_VIEWED_COUNT_DURING_SESSION -> sessionErrorDialog.show()
      EasterEggAppReviewViewModel.ReviewStateKey.PLAYER_FATAL_ERROR_COUNT_DURING_SESSION -> lastDateDialog.show()
      EasterEggAppReviewViewModel.ReviewStateKey.LAST_SHOW_DIALOG_TRY_DATE ->
        showDatePickerDialog("LastShowDateDialog") { pickedDateInstant ->
          viewModel.setLastShowDialogTryDate(pickedDateInstant)
        }
      EasterEggAppReviewViewModel.ReviewStateKey.APP_INSTALL_DATE ->
        showDatePickerDialog("AppInstallDateDialog") { pickedDateInstant ->
          viewModel.setAppInstallDate(pickedDateInstant)
        }
      else -> {
        // A null key or any other key has no dialog.
      }
    }
  }

  /**
   * Because the dialog is lazy, it is built on first use, when requireContext succeeds. The same
   * dialog is then reused, so its picker keeps the last value shown.
   */
  private val viewedCountDialog: Dialog by lazy { numberPickerDialog { pickedCount ->
    viewModel.setAppReviewPromptViewedCount(pickedCount)
  } }
  private val mediaCountDialog: Dialog by lazy { numberPickerDialog { pickedCount ->
    viewModel.setMediaViewedCount(pickedCount)
  } }
  private val sessionErrorDialog: Dialog by lazy { numberPickerDialog { pickedCount ->
    viewModel.setMediaViewedCountDuringSession(pickedCount)
  } }
  private val lastDateDialog: Dialog by lazy { numberPickerDialog { pickedCount ->
    viewModel.setPlayerFatalErrorCountDuringSession(pickedCount)
  } }

  override val viewModelVariableId: Int = BR.viewModel

  override val layoutId: Int = EasterEggLayouts.fragment_easter_egg_app_review

  override val themeResId: Int = android.R.style.Theme_NoTitleBar

  override fun onDestroyView() {
    super.onDestroyView()
    // Removal pairs with the add in onViewCreated, so a recreated view does not leave two
    // callbacks registered.
    viewModel.changedCondition.removeOnPropertyChangedCallback(countCallback)
    viewModel.dialogTrigger.removeOnPropertyChangedCallback(dismissCallback)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.changedCondition.addOnPropertyChangedCallback(countCallback)
    viewModel.dialogTrigger.addOnPropertyChangedCallback(dismissCallback)
  }

  private fun showDatePickerDialog(
    tag: String,
    onPositiveButtonClicked: (pickedDate: Instant) -> Unit
  ) {
    // Looking the picker up by tag stops a second picker from stacking on a visible one. If one
    // exists but is hidden, a new picker replaces it under the same tag.
    val picker = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
    if (picker == null || !picker.isVisible) {
      val dialog = MaterialDatePicker.Builder.datePicker()
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build()
      // The selection is milliseconds since the epoch at UTC midnight of the chosen day; for
      // example, 0 becomes 1970-01-01T00:00:00Z.
      dialog.addOnPositiveButtonClickListener { pickedDateInMilliSeconds ->
        onPositiveButtonClicked.invoke(
          Instant.ofEpochMilli(pickedDateInMilliSeconds)
        )
      }
      dialog.show(childFragmentManager, tag)
    }
  }

  private fun numberPickerDialog(onPositiveButtonClicked: (pickedValue: Int) -> Unit): Dialog {
    val context = requireContext()
    val theme = EasterEggResIds.dialogTheme
    // The range runs from 0 to Integer.MAX_VALUE with wrapping off, so scrolling below 0 does not
    // jump to the maximum.
    val numberPicker = NumberPicker(ContextThemeWrapper(context, theme)).also {
      it.minValue = 0
      it.maxValue = Integer.MAX_VALUE
      it.wrapSelectorWheel = false
    }
    // Both buttons share this listener, but only the positive button passes the value on; cancel
    // just closes the dialog.
    val onClickListener = DialogInterface.OnClickListener { _, resultCode ->
      if (resultCode == DialogInterface.BUTTON_POSITIVE) {
        onPositiveButtonClicked(numberPicker.value)
      }
    }
    return MaterialAlertDialogBuilder(context, theme)
      .setView(numberPicker)
      .setPositiveButton(Strings.ok, onClickListener)
      .setNegativeButton(Strings.cancel, onClickListener)
      .create()
  }

  private fun dismissIfDismissed(isDialogDismissed: Boolean?) {
    if (isDialogDismissed == true) {
      dismiss()
    }
  }

  companion object
}
