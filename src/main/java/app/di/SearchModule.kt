/*
 * Binds SearchRepositoryImpl as the SearchService implementation.
 */
package app.di

import search.impl.SearchRepositoryImpl
import search2.SearchService

class SearchModule {
    fun provideSearchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchService = searchRepositoryImpl
}
