/*
 * Lists the partner types, each with the default label that PartnerCompany falls back to.
 */
package auth2

enum class PartnerCompanyType (val defaultLabel: String) {
    TELUS ("telus"),
    NONE ("aucun");

    companion object
}
