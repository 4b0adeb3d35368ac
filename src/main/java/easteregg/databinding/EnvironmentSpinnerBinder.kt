/*
 * Fills an environment Spinner with the names of the available environments and then selects the
 * current one.
 */
package easteregg.databinding

import android.widget.ArrayAdapter
import android.widget.Spinner
import ott.android.feature.easteregg.EasterEggDestinations
import ott.android.feature.easteregg.EasterEggLayouts
import tv.tou.android.interactors.environment.models.Environment

object EnvironmentSpinnerBinder {

    @JvmStatic
    fun populateEnvironments(
        view: Spinner,
        availableEnvironments: List<Environment>,
        selectedEnvironment: Environment
    ) {
        // The names are shown in the environmentName text view of the item layout. They keep the
        // order of availableEnvironments, so a list index matches a spinner position.
        val environmentAdapter = ArrayAdapter<String>(
            view.context,
            EasterEggLayouts.environmentSpinnerItem,
            EasterEggDestinations.environmentName,
            availableEnvironments.map { it.name }
        ).apply {
            setDropDownViewResource(EasterEggLayouts.environmentSpinnerDropdownItem)
        }
        view.run {
            adapter = environmentAdapter
            // indexOf uses equals, and it returns -1 when selectedEnvironment is not in the list.
            setSelection(availableEnvironments.indexOf(selectedEnvironment))
        }
    }
}
