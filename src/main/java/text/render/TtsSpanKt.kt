package text.render

import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import android.text.style.TtsSpan

/**
 * The when is exhaustive over TtsAnnotation, so it must be extended for every new subtype.
 */
internal fun TtsAnnotation.toTtsSpan(): TtsSpan = when (this) {
    is VerbatimTtsAnnotation -> buildVerbatimTtsSpan()
}

/**
 * The span tells speech engines to read verbatim.
 */
internal fun VerbatimTtsAnnotation.buildVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(verbatim).build()
