/*
 * Stores the time of the last review dialog try and can clear it.
 */
package stats

import java.time.Instant

interface ReviewDialogStore {
    var lastDialogTryDate: Instant

    fun clearLastDialogTry()
}
