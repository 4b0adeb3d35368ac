/*
 * Pairs a partner type with a display label; the one-argument constructor uses the type's default
 * label.
 */
package auth2

data class PartnerCompany(
    val value: PartnerCompanyType,
    val label: String
) {
    constructor(value: PartnerCompanyType) : this(
        value = value,
        label = value.defaultLabel
    )
}
