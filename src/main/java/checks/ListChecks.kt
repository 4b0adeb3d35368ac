package checks

import app.content.model.Sponsor

/**
 * Which sponsor row a show header shows: several sponsors go to the logo flow, a single one to
 * the link row (as ViewBindingsKt2's setupSponsorFlow and showSponsors lay them out).
 */
object ListChecks {
    @JvmStatic
    fun shouldShowLogos(sponsors: List<Sponsor>?): Boolean = (sponsors?.size ?: 0) > 1

    @JvmStatic
    fun shouldShowLinks(sponsors: List<Sponsor>?): Boolean = sponsors?.size == 1
}
