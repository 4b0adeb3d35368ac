/*
 * Hosts a data-bound login page: createView inflates the binding and gives it the view lifecycle
 * owner, the view model and the parcelable stored under "LoginGuestState". onResume reads that
 * same argument as a TitleResource and fires the matching pageTracking load event. onDestroyView
 * unbinds and drops the binding.
 */
package account.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.CoreServiceImpl
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LoginPageBinding3
import javax.inject.Inject
import logging.Logger
import app.model2.TitleResource
import tv.tou.android.authentication.viewmodels.LoginPageViewModel

@AndroidEntryPoint
class LoginGuestFragment : HiltViewModelFragmentBase<LoginPageViewModel>() {


    private var _binding: LoginPageBinding3? = null
    /**
     * Throws if read before createView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override val viewModel by viewModels<LoginPageViewModel>()

    @Inject
    lateinit var navigator: Logger

    @Inject
    lateinit var analytics: CoreServiceImpl

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = LoginPageBinding3.inflate(layoutInflater, container, false)

        // Viewmodel and binding
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualifier assigns the fragment's view model, not the binding's own viewModel
            // property.
            viewModel = this@LoginGuestFragment.viewModel
            listener = requireArguments().getParcelable("LoginGuestState")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A null argument or any other TitleResource value fires no event.
        when (requireArguments().getParcelable<TitleResource>("LoginGuestState")) {
            TitleResource.ProfileTitle -> {
                pageTracking.fireLoadedProfile()
            }
            TitleResource.HomeTitle -> {
                pageTracking.fireLoadedHome()
            }
            TitleResource.SearchTitle -> {
                pageTracking.fireLoadedSearch()
            }
        }
    }

    companion object
}
