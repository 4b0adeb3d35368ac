package ott.android.feature.easteregg.appreview

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.NumberPicker
import observable.PropertyCallbacks
import base.BaseViewModelFragment
import N5.b_2
import androidx.databinding.Observable
import com.google.android.material.datepicker.n_2
import java.time.Instant
import resources.Strings
import ott.android.feature.easteregg.BR
import ott.android.feature.easteregg.EasterEggLayouts
import ott.android.feature.easteregg.EasterEggResIds

class EasterEggAppReviewDialogFragment : BaseViewModelFragment() {
  private val dismissCallback: Observable.OnPropertyChangedCallback = PropertyCallbacks.create {
    dismissIfDismissed(viewModel.dialogTrigger.x())
  }

  private val countCallback : Observable.OnPropertyChangedCallback = PropertyCallbacks.create {
    when(viewModel.changedCondition.x()) {
      // Each count key has its own dialog. lastDateDialog sets the player fatal error count, and
      // sessionErrorDialog sets the per-session media viewed count.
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
   * Lazy, so requireContext runs only on first show, once the fragment is attached. Each dialog is
   * built once and reused.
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

  override fun getLayoutId(): Int = BR.viewModel

  override fun getTitleLayoutId(): Int = EasterEggLayouts.fragment_easter_egg_app_review

  override fun getThemeId(): Int = android.R.style.Theme_NoTitleBar

  override fun onDestroyView() {
    super.onDestroyView()
    // These removals pair with the adds in onViewCreated. Without them, the view model keeps
    // calling into a destroyed view, and a recreated view registers the callbacks a second time.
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
    // A picker already visible under this tag is not shown again. A hidden or missing one is
    // replaced by a new one.
    val picker = childFragmentManager.k0(tag) as? DialogFragment
    if (picker == null || !picker.isVisible) {
      val dialog = n_2.g_2.c()
        .e(n_2.P())
        .a()
      // The picker returns epoch milliseconds; 1500 becomes an Instant 1.5 seconds after the
      // epoch.
      dialog.y { pickedDateInMilliSeconds ->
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
    val numberPicker = NumberPicker(ContextThemeWrapper(context, theme)).also {
      // Counts range from 0 to Int.MAX_VALUE. Without wrapping, scrolling below 0 cannot jump to
      // the maximum.
      it.minValue = 0
      it.maxValue = Integer.MAX_VALUE
      it.wrapSelectorWheel = false
    }
    // Both buttons share this listener; only the positive button applies the value, so cancel
    // changes nothing.
    val onClickListener = DialogInterface.OnClickListener { _, resultCode ->
      if (resultCode == DialogInterface.BUTTON_POSITIVE) {
        onPositiveButtonClicked(numberPicker.value)
      }
    }
    return b_2(context, theme)
      .setView(numberPicker)
      .setPositiveButton(Strings.ok, onClickListener)
      .setNegativeButton(Strings.cancel, onClickListener)
      .create()
  }

  private fun dismissIfDismissed(isDialogDismissed: Boolean?) {
    // A null or false value leaves the fragment open.
    if (isDialogDismissed == true) {
      dismiss()
    }
  }

  companion object
}
