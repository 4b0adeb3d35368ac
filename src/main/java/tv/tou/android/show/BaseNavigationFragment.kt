package tv.tou.android.show

import androidx.fragment.app.Fragment

/** Base of the show page's child pages (the season rails), which the parent's pager creates. */
abstract class BaseNavigationFragment : Fragment()
