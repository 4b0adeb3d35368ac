package app.ui.theme

import L0.q_2

/**
 * Several names repeat an argument, such as size16, size16b and size16c. Each is a separate value,
 * so editing one leaves the others unchanged.
 */
val size28: Long = q_2.e(28)

val size24: Long = q_2.e(24)

val size18: Long = q_2.e(18)

val size16b: Long = q_2.e(16)

val size13: Long = q_2.e(13)

val size20: Long = q_2.e(20)

val size17: Long = q_2.e(17)

val size16c: Long = q_2.e(16)

val size13b: Long = q_2.e(13)

val size16: Long = q_2.e(16)

val size14: Long = q_2.e(14)

val size11: Long = q_2.e(11)

val size10b: Long = q_2.e(10)

val size14b: Long = q_2.e(14)

val size14c: Long = q_2.e(14)

val size12: Long = q_2.e(12)

val size10: Long = q_2.e(10)

val size9: Long = q_2.e(9)

val size10c: Long = q_2.e(10)

val size10d: Long = q_2.e(10)

val size11b: Long = q_2.e(11)

val size9b: Long = q_2.e(9)
