package backpress

/**
 * Holds whether a back press event occurred.
 */
class BackPressState(var isBackPressed: Boolean = false)
