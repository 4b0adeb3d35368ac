/*
 * Shows a screen of four buttons, each opening a different sample dialog built with the app's
 * dialog helpers. Three dialogs go to the fragment manager this fragment belongs to, while the
 * child dialog uses childFragmentManager. The dialogs' button actions do nothing beyond whatever
 * the dialog classes do themselves.
 */
package dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.DialogDrawables
import app.dialog.DialogHelper
import app.dialog.ImageMessageDialog
import appupdate.AppUpdateDrawables
import appupdate.AppUpdateStrings
import dialog2.DialogButton
import easteregg.databinding.EasterEggFourButtonsBinding
import app.databinding2.BaseSubscriptionBinding
import designsystem.DrawableIds2
import resources.AppStrings
import resources.DrawableResources

class DialogsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EasterEggFourButtonsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The buttons are not wired in name order: first opens the message dialog, second the
            // feature dialog, third the child dialog, and fourth the email error dialog.
            thirdButton.setOnClickListener(this@DialogsFragment::onChildDialogClick)
            secondButton.setOnClickListener(this@DialogsFragment::onFeatureClick)
            firstButton.setOnClickListener(this@DialogsFragment::onMessageClick)
            fourthButton.setOnClickListener(this@DialogsFragment::onEmailErrorClick)
            // Binds the data-binding lifecycle to the view's lifecycle rather than the fragment's,
            // so observation stops when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * The unused View parameter lets the method be passed by reference as a click listener; the
     * same holds for the three handlers below.
     */
    private fun onChildDialogClick(view: View) = showChildDialog()

    private fun onFeatureClick(view: View) = showFeatureDialog()

    private fun onMessageClick(view: View) = showMessageDialog()

    private fun onEmailErrorClick(view: View) = showEmailErrorDialog()

    private fun showMessageDialog() {
        // Shows a dismissible full-screen dialog with the app-update texts and a single button
        // whose action is empty.
        DialogHelper.showFullscreenDialog(
            isDismissible = true,
            iconResId = AppUpdateDrawables.icon,
            title = getString(AppUpdateStrings.title),
            message = getString(AppUpdateStrings.message),
            fm = requireFragmentManager(),
            primaryButton = DialogButton(
                text = getString(AppUpdateStrings.buttonText),
                action = {}
            ),
            secondaryButton = null
        )
    }

    private fun showEmailErrorDialog() {
        // LinkMovementMethod makes links in the message text clickable; the tag string is how the
        // fragment manager identifies this dialog.
        ImageMessageDialog()
            .setIconRes(DialogDrawables.errorIcon)
            .setTitleRes(AppStrings.emailErrorTitle)
            .setMessage("Some message here")
            .setMovementMethod(LinkMovementMethod.getInstance())
            .show(requireFragmentManager(), "No Email Address Error Dialog")
    }

    private fun showFeatureDialog() {
        // Title, message and button text all come from BaseSubscriptionBinding.
        DialogHelper.showInfoDialog(
            icon = DrawableResources.featureIcon,
            title = BaseSubscriptionBinding.infoTitle,
            message = BaseSubscriptionBinding.infoMessage,
            buttonText = BaseSubscriptionBinding.buttonText,
            fm = requireFragmentManager()
        )
    }

    private fun showChildDialog() {
        // Shown on childFragmentManager, so this dialog is tied to this fragment rather than to
        // the one that hosts it.
        ImageMessageDialog()
            .setIconRes(DrawableResources.childIcon)
            .setTitleRes(BaseSubscriptionBinding.title)
            .setMessageRes(BaseSubscriptionBinding.message)
            .setPositiveButton(DrawableIds2.positiveLabel)
            { ignoreFirstClick(it) }
            .setNegativeButton(DrawableIds2.negativeLabel) { ignoreSecondClick(it) }
            .show(childFragmentManager, "Dialog")
    }

    /**
     * Both button handlers are intentionally empty.
     */
    private fun ignoreFirstClick(view: View) {}

    private fun ignoreSecondClick(view: View) {}

}
