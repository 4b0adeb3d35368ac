package validation

/** The outcome of a birth date check (BirthDateValidator); only Valid lets the form go on. */
sealed class BirthDateValidationResult {
    object Valid : BirthDateValidationResult()
    object Incomplete : BirthDateValidationResult()
    object Future : BirthDateValidationResult()
    object TooYoung : BirthDateValidationResult()
    object TooOld : BirthDateValidationResult()
    object Unknown : BirthDateValidationResult()
    object MissingDay : BirthDateValidationResult()
    object MissingMonth : BirthDateValidationResult()
    object MissingYear : BirthDateValidationResult()
    object InvalidMonth : BirthDateValidationResult()
    object InvalidYear : BirthDateValidationResult()

    /** Born before minBirthYear: older than the oldest valid age. */
    data class InvalidBirthDateResult(val minBirthYear: Int) : BirthDateValidationResult()
}
