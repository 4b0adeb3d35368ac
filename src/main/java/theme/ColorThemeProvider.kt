/*
 * Lets callers set an integer color and observe it as LiveData.
 */
package theme

import androidx.lifecycle.LiveData

interface ColorThemeProvider {
    fun setColor(color: Int)
    fun getColorLiveData(): LiveData<Int>
}
