@file:JvmName("ListChecks")

package checks

import app.content.model.Sponsor

/**
 * How a sponsor list is laid out: one sponsor on its own row (showSponsors shows the first one),
 * two or more in the flow (setupSponsorFlow adds only lists of two or more).
 */
fun showAsList(sponsors: List<Sponsor>?): Boolean = sponsors?.size == 1

fun showAsFlow(sponsors: List<Sponsor>?): Boolean = (sponsors?.size ?: 0) > 1

/** The show header's names for the same two checks: several sponsors as logos, one as a link row. */
fun shouldShowLogos(sponsors: List<Sponsor>?): Boolean = showAsFlow(sponsors)

fun shouldShowLinks(sponsors: List<Sponsor>?): Boolean = showAsList(sponsors)
