package app.ui2

import androidx.lifecycle.MutableLiveData
import theme.ColorThemeProvider

/**
 * Helper class to hold a color state. The color is set using [setColor] and
 * can be retrieved from [getColorLiveData].
 */
class ColorHolder : ColorThemeProvider {

    /**
     * Created on first use and then reused, so setColor and getColorLiveData always act on the
     * same instance.
     */
    private val liveColor: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Helper method to create and retrieve a [MutableLiveData<Int>] instance.
     */
    private fun getColorState() = liveColor

    /**
     * Publishes the color to the held color state.
     *
     * @param color Color object of type [Int].
     */
    override fun setColor(color: Int) {
        getColorState().value = color
    }

    override fun getColorLiveData(): MutableLiveData<Int> {
        return getColorState()
    }

}
