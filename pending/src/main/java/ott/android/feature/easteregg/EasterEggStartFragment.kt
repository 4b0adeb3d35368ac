package ott.android.feature.easteregg

import androidx.leanback.app.GuidedStepSupportFragment
import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.u_2
import androidx.leanback.widget.v_2
import resources.Strings

class EasterEggStartFragment : HiltEasterEggDialogFragment() {

  /**
   * The exit step replaces the activity content and is added to the back stack under this class's
   * simple name, so going back returns to this screen.
   */
  override fun bindRestartButton() {
    binding.content.exitButton.setOnClickListener {
      // Opens the exit step over the activity content.
      requireActivity().supportFragmentManager.q()
        .r(android.R.id.content, ExitStepFragment())
        .h(EasterEggStartFragment::class.java.simpleName)
        .j()
    }
  }

  internal class ExitStepFragment : GuidedStepSupportFragment() {
    override fun D(
      actions: MutableList<v_2>,
      savedInstanceState: Bundle?
    ) {
      super.D(actions, savedInstanceState)
      val action1 =
        v_2.a_2(requireContext())
          .c(1L)
          .e(getString(Strings.restart_app))
          .b(false)
          .f()
      actions.add(action1)

      val action2 =
        v_2.a_2(requireContext())
          .c(2L)
          .e(getString(Strings.go_back))
          .b(false)
          .f()
      actions.add(action2)
    }

    override fun I(savedInstanceState: Bundle?): u_2.a_2? {
      return u_2.a_2(
        getString(Strings.exit_title),
        getString(Strings.exit_description),
        null,
        null
      )
    }

    override fun K(action: v_2) {
      super.K(action)

      // Only id 1 restarts; id 2, and any other id, pops the back stack.
      if (action.c() == 1L) {
        // Relaunch the app through its leanback launch intent and end this process.
        val context = requireContext()
        val intent = context.packageManager
          .getLeanbackLaunchIntentForPackage(context.packageName)

        // Without a leanback launch intent nothing happens and the process keeps running.
        if (intent != null) {
          context.startActivity(Intent.makeRestartActivityTask(intent.component))
          // The process ends only after the restart task has been started, so in-memory state is
          // dropped.
          Runtime.getRuntime().exit(0)
        }
      } else {
        // Go back from the exit step.
        requireActivity().supportFragmentManager.h1()
      }
    }
  }

  companion object
}
