package base

/**
 * Fills a page's sign-in controller when the page attaches; the fragment component implements it.
 */
interface BaseViewModelFragmentInjector {
    fun injectBaseViewModelFragment(fragment: BaseViewModelFragment)
}
