/*
 * Wraps a view for autofill. It fetches the system AutofillManager, failing at construction if it
 * is absent, and marks the view important for autofill.
 */
package autofill

import android.view.View
import android.view.autofill.AutofillManager

internal class AutofillViewWrapper(val view: View, val autofillTree: AutofillFieldRegistry) : AutofillHost {

    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
