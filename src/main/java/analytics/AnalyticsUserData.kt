/*
 * Holds nine user attributes, all as strings, including age, birth year and the email-verified
 * flag. Equality, hashing and printing are defined over all nine values in declaration order.
 */
package analytics

/**
 * No field is nullable, so callers must supply a string even for unknown values. An example is the
 * "null" text produced by the ppid helpers.
 */
class AnalyticsUserData(
    val rcid: String,
    val postalCode: String,
    val birthYear: String,
    val age: String,
    val gender: String,
    val isEmailVerified: String,
    val planIds: String,
    val ppid: String,
    val dppid: String
) {
    /**
     * Equal only when all nine strings match; the check ends at the first differing field,
     * starting with rcid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsUserData) return false
        if (rcid != other.rcid) return false
        if (postalCode != other.postalCode) return false
        if (birthYear != other.birthYear) return false
        if (age != other.age) return false
        if (gender != other.gender) return false
        if (isEmailVerified != other.isEmailVerified) return false
        if (planIds != other.planIds) return false
        if (ppid != other.ppid) return false
        if (dppid != other.dppid) return false
        return true
    }

    /**
     * Each field is mixed in with the factor 31 in the same order equals uses, so equal objects
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = rcid.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + birthYear.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + isEmailVerified.hashCode()
        result = 31 * result + planIds.hashCode()
        result = 31 * result + ppid.hashCode()
        result = 31 * result + dppid.hashCode()
        return result
    }

    /**
     * Prints every stored value, including the identifiers and postal code, in declaration order.
     */
    override fun toString(): String {
        return "AnalyticsUserData(rcid=$rcid, postalCode=$postalCode, birthYear=$birthYear, age=$age, gender=$gender, isEmailVerified=$isEmailVerified, planIds=$planIds, ppid=$ppid, dppid=$dppid)"
    }
}
