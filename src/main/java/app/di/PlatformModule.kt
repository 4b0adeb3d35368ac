/*
 * Each call returns a new ToolbarSizerImpl as the ToolbarSizer.
 */
package app.di

import theme.ToolbarSizer
import toolbar.ToolbarSizerImpl

class PlatformModule {

    fun provideDefaultPlatformService(): ToolbarSizer {
        return ToolbarSizerImpl()
    }

}
