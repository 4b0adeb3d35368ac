package helpers

import javax.inject.Inject

/**
 * The view helper that the TV subscription offer screen is given; the screen calls none of its
 * members yet.
 */
class ViewHelper @Inject constructor()
