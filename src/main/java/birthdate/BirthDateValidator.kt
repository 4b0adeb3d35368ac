/*
 * Checks a birth month and year given as strings, returning the first failure found in a fixed
 * order. The month is checked before the year, and the age checks run only after both are valid.
 * Both age checks measure from day 1 of the birth month at midnight against the current time. Too
 * young is checked before too old, and the too-old result carries the earliest accepted birth
 * year.
 */
package birthdate

import validation.BirthDateValidationResult
import android.text.TextUtils
import java.lang.Integer.parseInt
import java.util.Calendar
import java.util.GregorianCalendar

object BirthDateValidator {

    /**
     * The defaults accept ages 18 to 120; a blank field is reported as missing rather than
     * invalid.
     */
    fun validate(
        birthMonth: String,
        birthYear: String,
        minValidAge: Int = 18,
        maxValidAge: Int = 120
    ): BirthDateValidationResult {
        var month = 0
        var year = 0

        birthMonth.run {
            when {
                isBlank() -> return BirthDateValidationResult.MissingMonth
                // The digits-only and length checks run first, so parseInt never sees non-digits;
                // values such as "00" or "13" then fail the range check below.
                length != 2 || !TextUtils.isDigitsOnly(this) -> return BirthDateValidationResult.InvalidMonth
                parseInt(this) !in 1..12 -> return BirthDateValidationResult.InvalidMonth
                else -> month = parseInt(this)
            }
        }

        birthYear.run {
            when {
                isBlank() -> return BirthDateValidationResult.MissingYear
                length != 4 || !TextUtils.isDigitsOnly(this) -> return BirthDateValidationResult.InvalidYear
                parseInt(this) < 0 -> return BirthDateValidationResult.InvalidYear
                else -> year = parseInt(this)
            }
        }

        // With minValidAge above maxValidAge, the too-young result wins.
        return when {
            isTooYoung(month, year, minValidAge) -> BirthDateValidationResult.TooYoung
            isTooOld(month, year, maxValidAge) -> BirthDateValidationResult.InvalidBirthDateResult(
                minBirthYear = getMinBirthYear(maxValidAge)
            )

            else -> BirthDateValidationResult.Valid
        }
    }

    /**
     * Uses the current calendar year only, e.g. maxValidAge 120 gives the current year minus 120,
     * ignoring the month.
     */
    private fun getMinBirthYear(maxValidAge: Int): Int {
        return Calendar.getInstance().get(Calendar.YEAR) - maxValidAge
    }

    /**
     * Too young when the cutoff (now minus minValidAge years) falls before day 1 of the birth
     * month. For example, birth in the current month 18 years ago gives day 1 on or before the
     * cutoff, so it is not too young.
     */
    private fun isTooYoung(month: Int, year: Int, minValidAge: Int): Boolean {
        val birthDate = createBirthDate(month, year)
        val now = Calendar.getInstance()
        now.add(Calendar.YEAR, -minValidAge)

        return now.before(birthDate)
    }

    /**
     * Too old when day 1 of the birth month plus maxValidAge years is before now. For example,
     * birth in the current month 120 years ago gives midnight on day 1 of this month, which is
     * before now, so it is too old.
     */
    private fun isTooOld(month: Int, year: Int, maxValidAge: Int): Boolean {
        val birthDate = createBirthDate(month, year)
        val now = Calendar.getInstance()
        birthDate.add(Calendar.YEAR, maxValidAge)

        return birthDate.before(now)
    }

    /**
     * Calendar months are zero-based, hence month - 1; for example, "03" becomes index 2.
     */
    private fun createBirthDate(month: Int, year: Int) =
        GregorianCalendar(year, month - 1, 1)
}
