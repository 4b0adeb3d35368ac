/*
 * Builds the table that maps URL path patterns to screen types for the base class. Fixed routes
 * come first, caller-supplied exclusions next and two wildcard catch-alls last. The pairs are
 * collected in a list and then turned into a map, so both their order and any duplicate keys
 * matter.
 */
package app.navigation3

import app.navigation2.PathAssociationsBase
import app.navigation2.UriType

class NavigationRouteMap : PathAssociationsBase() {
    override fun createAssociations(exclusions: Array<Pair<String, UriType>>): Map<String, UriType> {
        // toMap keeps the order of first insertion, and a later pair with the same key replaces
        // the earlier value. The 31 is only an initial capacity.
        return ArrayList<Pair<String, UriType>>(31).apply {
            add("/" to UriType.HOME)
            add("/accueil" to UriType.HOME)
            add("/guide/*" to UriType.EVENT_GUIDE)
            add("/section/*" to UriType.HUB)
            add("/rattrapage" to UriType.CATCHUP)
            add("/parcourir" to UriType.BROWSE)
            add("/en-direct/*" to UriType.LIVE)
            add("/en-direct" to UriType.LIVE)
            add("/evenement-en-direct/*" to UriType.LIVE_EVENT)
            add("/mes-visionnements" to UriType.MY_VIEWS)
            add("/mes-favoris" to UriType.MY_FAVORITES)
            add("/creer-compte" to UriType.CREATE_ACCOUNT)
            add("/mon-compte" to UriType.MY_ACCOUNT)
            add("/connexion-utilisateur" to UriType.MY_ACCOUNT)
            add("/categorie/jeunesse" to UriType.KIDS)
            add("/categorie/*" to UriType.CATEGORY)
            add("/jeunesse" to UriType.KIDS)
            add("/categorie/*" to UriType.CATEGORY)
            add("/collection/*" to UriType.COLLECTION)
            add("/abonnement/extra" to UriType.SUBSCRIPTION_OTT)
            add("/abonnement-extra" to UriType.SUBSCRIPTION)
            add("/abonnement-utilisateur" to UriType.SUBSCRIPTION)
            add("/abonnement" to UriType.SUBSCRIPTION)
            add("/signup-url" to UriType.SIGN_UP)
            add("/login-url" to UriType.LOGIN)
            add("/search-url" to UriType.SEARCH)
            add("/easter-egg-url" to UriType.EASTER_EGG)
            add("/settings-url" to UriType.SETTINGS)
            // Exclusions come after the fixed routes, so an exclusion keyed "/mon-compte" would
            // replace MY_ACCOUNT with its own type.
            addAll(exclusions)
            add("/*/*" to UriType.EPISODE)
            add("/*" to UriType.PROGRAM)
        }.toMap()
    }
}
