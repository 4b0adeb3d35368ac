package tv.tou.android.show

import androidx.fragment.app.Fragment

/** Base of the TV show's content modals (the paid-content message); each builds its own view. */
abstract class BaseContentFragment : Fragment()
