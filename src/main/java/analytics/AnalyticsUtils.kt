/*
 * Reads the ppid and dppid from a user's planInfo with one shared regex, using a placeholder
 * string when there is no user or no planInfo. Also holds small formatting helpers for anonymous
 * ids and yes/no text.
 */
package analytics

import auth2.User2

/**
 * The regex is compiled once, on first use, and reused afterwards.
 */
private val patternLazy = lazy {
    Regex("ppid:(\\w+);dppid:(\\w+)")
}

private val ppidPattern: Regex
    get() = patternLazy.value

// Group 1 holds the ppid, group 2 the dppid; a missing group yields "null".
private fun User2?.extractGroup(index: Int): String {
    val ppidInfo = this.getPpidInfo()

    // Each value must be word characters only. For example, "ppid:ab12;dppid:cd34" gives group 1
    // "ab12" and group 2 "cd34", while the fallback string gives the literal "null".
    val group = ppidPattern.find(ppidInfo)?.groupValues?.getOrNull(index)

    return group.toString()
}

fun User2?.getPpidInfo(): String {
    return this?.planInfo ?: "ppid:null;dppid:null"
}

fun User2?.getPpid(): String = this.extractGroup(1)

fun User2?.getDppid(): String = this.extractGroup(2)

/**
 * Falls back to the fixed "anonyme" when there is no user or no rcid.
 */
fun getUserIdOrAnonymous(user: User2?): String = user?.rcid ?: "anonyme"

/**
 * Maps true to "oui" and false to "non".
 */
fun Boolean.toYesNo(): String = if (this) "oui" else "non"
