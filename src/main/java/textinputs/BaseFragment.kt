package textinputs

import androidx.fragment.app.Fragment

/**
 * Base of the design-system text inputs page. Its view model takes no arguments, so the default
 * view model factory builds it.
 */
abstract class BaseFragment : Fragment()
