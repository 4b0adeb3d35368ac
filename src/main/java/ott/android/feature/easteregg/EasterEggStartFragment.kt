/*
 * Adds a restart button to the Easter Egg dialog that opens a guided exit step. The step offers
 * two actions: restart the app (id 1) or go back (id 2). Restart relaunches the app's leanback
 * launch activity in a fresh task and then ends the process. Any other action pops the back-stack
 * entry that setupRestartButton pushed.
 */
package ott.android.feature.easteregg

import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.app.GuidedStepSupportFragment
import android.content.Intent
import android.os.Bundle
import resources.Strings

class EasterEggStartFragment : HiltEasterEggDialogFragment() {

  override fun setupRestartButton() {
    // Adding the transaction to the back stack is what lets the go-back action return here with
    // popBackStack.
    binding.includedList.submitButton.setOnClickListener {
      // Opens the exit step over the activity content.
      requireActivity().supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, ExitStepFragment())
        .addToBackStack(EasterEggStartFragment::class.java.simpleName)
        .commit()
    }
  }

  /**
   * Action ids 1 and 2 set here are what onGuidedActionClicked tests, so both places must change
   * together.
   */
  internal class ExitStepFragment : GuidedStepSupportFragment() {
    override fun onCreateActions(
      actions: MutableList<GuidedAction>,
      savedInstanceState: Bundle?
    ) {
      super.onCreateActions(actions, savedInstanceState)
      val restartAction =
        GuidedAction.Builder(requireContext())
          .id(1L)
          .title(getString(Strings.restart_app))
          .hasNext(false)
          .build()
      // Actions show in the order they are added, so restart is listed above go back.
      actions.add(restartAction)

      val goBackAction =
        GuidedAction.Builder(requireContext())
          .id(2L)
          .title(getString(Strings.go_back))
          .hasNext(false)
          .build()
      actions.add(goBackAction)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
      // The guidance has only a title and a description; the breadcrumb and icon are passed as
      // null.
      return GuidanceStylist.Guidance(
        getString(Strings.exit_title),
        getString(Strings.exit_description),
        null,
        null
      )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
      super.onGuidedActionClicked(action)

      // Any id other than 1, not only 2, falls through to going back.
      if (action.id == 1L) {
        // Relaunch the app through its leanback launch intent and end this process.
        val context = requireContext()
        val intent = context.packageManager
          .getLeanbackLaunchIntentForPackage(context.packageName)

        // When the package has no leanback launch intent, nothing happens and the exit step stays
        // open.
        if (intent != null) {
          // makeRestartActivityTask clears the existing task and starts the launch component as
          // its new root.
          context.startActivity(Intent.makeRestartActivityTask(intent.component))
          // The process ends right after the start request, so the relaunched app begins in a new
          // process.
          Runtime.getRuntime().exit(0)
        }
      } else {
        // Go back from the exit step.
        requireActivity().supportFragmentManager.popBackStack()
      }
    }
  }

  companion object
}
