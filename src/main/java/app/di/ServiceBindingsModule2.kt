/*
 * Maps favorite and theme interfaces to implementations. The event registry is constructed
 * directly with no dependencies. FavoriteServiceImpl and ColorHolder are received and returned
 * unchanged under their interface types.
 */
package app.di

import app.favorites.FavoriteEventRegistry
import app.favorites.FavoriteEventRegistryImpl
import app.favorites.FavoriteService
import app.favorites.FavoriteServiceImpl
import app.ui2.ColorHolder
import theme.ColorThemeProvider

class ServiceBindingsModule2 {

    fun provideFavoriteEventRegistry(): FavoriteEventRegistry {
        return FavoriteEventRegistryImpl()
    }

    fun bindFavoriteService(service: FavoriteServiceImpl): FavoriteService {
        return service
    }

    fun bindColorThemeProvider(service: ColorHolder): ColorThemeProvider {
        return service
    }

}
