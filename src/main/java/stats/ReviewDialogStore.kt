package stats

import java.time.Instant

interface ReviewDialogStore {
    /**
     * This is nullable, so callers must handle the case where no dialog try has been recorded.
     */
    var lastDialogTryDate: Instant?

    fun clearLastDialogTry()
}
