/*
 * Copies a style's settings onto the receiver: text size, typeface, feature settings, scale, skew,
 * letter spacing and the values passed to d, c, f, g and e. applyTextStyle then returns a new z_2
 * holding only the letter spacing, background and baseline shift that are set, or null when none
 * is. hasTypefaceProperties decides whether the typeface callback runs at all. applyTextMotion
 * sets the subpixel flag, the linear flag and hinting separately, and can be called on its own.
 */
package text.render

import androidx.compose.ui.graphics.Color
import C0.B_2
import C0.l_2
import C0.w_2
import C0.x_2
import E0.e_2
import F0.g_2
import G0.b_2
import I0.a_2
import I0.o_2
import I0.s_2
import L0.d_2
import L0.p_2
import L0.r_2
import android.graphics.Paint
import android.graphics.Typeface
import x0.z_2

internal fun g_2.applyTextStyle(
    style: z_2,
    resolveTypeface: (l_2?, B_2, w_2, x_2) -> Typeface,
    density: d_2,
    requiresLetterSpacing: Boolean
): z_2? {
    // the unit of the font size decides between an absolute size and a factor of the current size
    when (style.k().g()) {
        // Units other than these two leave textSize unchanged.
        r_2.b() -> textSize = density.h0(style.k())
        // This scales the size already on the receiver. For example, 16 with a factor of 1.5
        // becomes 24.
        r_2.a() -> textSize *= style.k().h()
    }

    if (style.hasTypefaceProperties()) {
        val ff = style.i()
        // Missing bd, wt and st fall back to defaults, so resolveTypeface only ever gets null in
        // its first argument.
        val bd = style.n() ?: B_2.d()
        val wt = style.l() ?: w_2.b()
        val st = style.m() ?: x_2.a()
        val tf = resolveTypeface(ff, bd, wt, st)
        typeface = tf
    }

    // Applying the value is left to b_2.b. The e_2.a() value is skipped.
    style.p()
        ?.takeIf { it != e_2.a() }
        ?.let { b_2.b(this, it) }

    style.j()?.takeIf { it.isNotEmpty() }?.let { fontFeatureSettings = it }

    style.u()
        ?.takeIf { it != o_2.a() }
        ?.let {
            // Scale is multiplied and skew is added, so both combine with the values already on
            // the receiver.
            textScaleX *= it.b()
            textSkewX += it.c()
        }

    d(style.g())
    c(style.f(), b0.l_2.a(), style.c())
    f(style.r())
    g(style.s())
    e(style.h())

    // This runs after textSize and textScaleX are final, because letterSpacing is relative to
    // their product. For example, size 20 with scale 1.5 gives 30, and 3px of spacing gives 0.1. A
    // width of zero skips the division and leaves letterSpacing as it was.
    if (style.o().g() == r_2.b() && style.o().h() != 0f) {
        val px = textSize * textScaleX
        val spacingPx = density.h0(style.o())
        if (px != 0f) letterSpacing = spacingPx / px
    } else if (style.o().g() == r_2.a()) {
        letterSpacing = style.o().h()
    }

    return createSpanStyle(
        letterSpacing = style.o(),
        requiresLetterSpacing = requiresLetterSpacing,
        background = style.d(),
        baselineShift = style.e()
    )
}

/**
 * Zero becomes Float.MIN_VALUE, the smallest positive float, so the result is never exactly zero.
 * All other values, negatives included, pass through.
 */
internal fun nonZeroBlurRadius(blurRadius: Float): Float =
    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius

private fun createSpanStyle(
    letterSpacing: p_2,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: a_2?
): z_2? {
    // Letter spacing goes into the returned z_2 only when the caller asks for it, its unit is
    // r_2.b() and the value is nonzero.
    val hasLetterSpacing = requiresLetterSpacing
            && letterSpacing.g() == r_2.b()
            && letterSpacing.h() != 0f
    // Any background counts except the two Color values listed here.
    val hasBackground = !(background == Color.f() ||
            background == Color.e())
    val hasBaselineShift =
        baselineShift != null && baselineShift != a_2.a()

    if (!(hasLetterSpacing || hasBackground || hasBaselineShift)) return null

    // Fields that are not set get neutral values, so the z_2 carries only what was found.
    val ls = if (hasLetterSpacing) letterSpacing else p_2.a()
    val bg = if (hasBackground) background else Color.f()
    val bs = if (hasBaselineShift) baselineShift else null

    return z_2(
        letterSpacing = ls,
        baselineShift = bs,
        background = bg
    )
}

/**
 * A style with only m() set returns false, so the typeface is not resolved.
 */
internal fun z_2.hasTypefaceProperties(): Boolean =
    i() != null || l() != null || n() != null

internal fun g_2.applyTextMotion(textMotion: s_2?) {
    // A null textMotion is treated as s_2.a().
    val m = textMotion ?: s_2.a()
    if (m.c()) flags = flags or Paint.SUBPIXEL_TEXT_FLAG else flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()

    val linearity = m.b()
    // None of these branches clears LINEAR_TEXT_FLAG, so a flag set by an earlier call stays on.
    when {
        linearity.equals(s_2.b_2.b()) -> {
            flags = flags or Paint.LINEAR_TEXT_FLAG
            hinting = Paint.HINTING_OFF
        }
        linearity.equals(s_2.b_2.a()) -> {
            hinting = Paint.HINTING_ON
        }
        linearity.equals(s_2.b_2.c()) -> {
            hinting = Paint.HINTING_OFF
        }
        else -> {
            // keep existing flags/hinting
        }
    }
}
