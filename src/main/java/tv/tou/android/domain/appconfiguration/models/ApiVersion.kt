/*
 * Parses a dotted version string into numeric major, minor and patch parts, and orders versions by
 * those parts in that priority.
 */
package tv.tou.android.domain.appconfiguration.models

import kotlinx.serialization.Serializable

@Serializable
class ApiVersion(
    val stringVersion: String?,
    val versionSplit: List<String> = stringVersion?.trim()?.split(".") ?: emptyList()
) : Comparable<ApiVersion> {

    val major: Int
        get() = try {
            // A missing or non-numeric part reads as 0; for example, "2.x" gives major 2 and minor
            // 0.
            versionSplit[0].toInt()
        } catch (ex: Exception) {
            0
        }

    val minor: Int
        get() = try {
            versionSplit[1].toInt()
        } catch (ex: Exception) {
            0
        }

    val patch: Int
        get() = try {
            versionSplit[2].toInt()
        } catch (ex: Exception) {
            0
        }

    override fun compareTo(other: ApiVersion): Int {
        return when {
            major.compareTo(other.major) != 0 -> major.compareTo(other.major)
            minor.compareTo(other.minor) != 0 -> minor.compareTo(other.minor)
            else -> patch.compareTo(other.patch)
        }
    }

    /**
     * Equality uses the raw string, so "1.0" and "1.0.0" compare as 0 yet are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiVersion) return false

        if (stringVersion != other.stringVersion) return false

        return true
    }

    override fun hashCode(): Int {
        return stringVersion?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiVersion(stringVersion=$stringVersion)"
    }
}
