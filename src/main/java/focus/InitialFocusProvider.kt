package focus

import android.view.View

/**
 * A row view that names the view to take focus when its row is selected.
 */
interface InitialFocusProvider {
    val initialFocusView: View?
}
