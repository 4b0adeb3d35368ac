package tv.tou.android.show

import androidx.fragment.app.Fragment

/** Base of the TV ad gates (the mandatory ad before a show's episodes); each builds its own view. */
abstract class BaseAdFragment : Fragment()
