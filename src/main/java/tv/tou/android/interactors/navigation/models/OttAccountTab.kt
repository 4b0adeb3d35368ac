/*
 * Gives each account tab a fixed zero-based position, from 0 to 2.
 */
package tv.tou.android.interactors.navigation.models

enum class OttAccountTab(val position: Int) {
    TAB_MY_VIEWS(0),
    TAB_MY_FAVORITES(1),
    TAB_MY_ACCOUNT(2);
}
