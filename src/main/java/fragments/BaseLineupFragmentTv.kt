package fragments

import tv.fragments.BaseFragmentTv

/**
 * Base of the TV lineup pages hosted in another page (the rows under a category header): rows of
 * cards that restore their selected card.
 */
abstract class BaseLineupFragmentTv : BaseFragmentTv() {

    /** Row key to the key of its selected card, which the row presenters restore. */
    @Suppress("UNCHECKED_CAST")
    protected fun rowPresenterConfig(): HashMap<String?, String?> = rowSelections as HashMap<String?, String?>
}
