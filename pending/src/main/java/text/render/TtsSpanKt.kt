package text.render

import android.text.style.TtsSpan
import x0.I_2
import x0.K_2

/**
 * The when is exhaustive over I_2, so it must be extended for every new subtype.
 */
internal fun I_2.toTtsSpan(): TtsSpan = when (this) {
    is K_2 -> buildVerbatimTtsSpan()
}

/**
 * The span tells speech engines to read a() verbatim.
 */
internal fun K_2.buildVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(a()).build()
