package base

/**
 * Fills a TV subscription offer screen's sign-in sheet and page tracking; the fragment component
 * implements it.
 */
interface BaseSubscriptionFragmentInjector {
    fun injectBaseSubscriptionFragment(fragment: BaseSubscriptionFragment<*>)
}
