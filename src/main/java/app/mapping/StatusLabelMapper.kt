/*
 * Maps a birth-date validation result to a string resource id. Several failures are grouped onto
 * one label.
 */
package app.mapping

import app.resources3.StringIds
import validation.BirthDateValidationResult

internal fun BirthDateValidationResult.toIconResId(): Int? =
    when (this) {
        BirthDateValidationResult.Valid -> StringIds.birthDateValid
        // All four partial-input results share the incomplete label.
        BirthDateValidationResult.Incomplete,
        BirthDateValidationResult.MissingDay,
        BirthDateValidationResult.MissingMonth,
        BirthDateValidationResult.MissingYear -> StringIds.birthDateIncomplete
        BirthDateValidationResult.Future -> StringIds.birthDateInFuture
        is BirthDateValidationResult.InvalidBirthDateResult,
        BirthDateValidationResult.InvalidMonth,
        BirthDateValidationResult.InvalidYear -> StringIds.birthDateInvalid
        BirthDateValidationResult.TooYoung -> StringIds.birthDateTooYoung
        BirthDateValidationResult.TooOld -> StringIds.birthDateTooOld
        // Unknown is the only result with no label, so callers must handle null.
        BirthDateValidationResult.Unknown -> null
    }
