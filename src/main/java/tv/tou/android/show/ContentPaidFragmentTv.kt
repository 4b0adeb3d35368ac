/*
 * Screen shown for paid content. Its title joins the paidMessage navigation argument with the
 * paidSuffix string. Its one primary action takes focus and, when clicked, pops back to the
 * navigation root.
 */
package tv.tou.android.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.databinding2.ActionTextBinding
import app.navigation2.popToRoot
import app.resources3.StringIds
import app.ui4.setBoldPrefixText

class ContentPaidFragmentTv : BaseContentFragment() {
//region Properties
    private lateinit var binding: ActionTextBinding

    /**
     * Despite its name, this holds the navigation arguments read through navArgs, and paidMessage
     * comes from it.
     */
    private val viewModel: ContentPaidFragmentTvArgs by navArgs()
//endregion

//region Private
    private fun onBackClicked(view: View) {
        popToRoot()
    }

    private fun updateTitleText() {
        // The message and the suffix are joined with one space before being passed to
        // setBoldPrefixText.
        setBoldPrefixText(binding.titleView, "${viewModel.paidMessage} ${getString(StringIds.paidSuffix)}")
    }
//endregion

//region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must be set here because onViewCreated reads it. It is inflated unattached
        // because the fragment returns its root as the view.
        binding = ActionTextBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitleText()
        // Focus goes to the action so a remote can activate it at once.
        binding.primaryActionView.requestFocus()
        binding.primaryActionView.setOnClickListener { onBackClicked(it) }
    }
//endregion
}
