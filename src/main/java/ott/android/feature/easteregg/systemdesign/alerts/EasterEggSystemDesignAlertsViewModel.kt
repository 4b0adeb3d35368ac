/*
 * Builds three sample alerts by configuring each injected PlaceholderViewModel once in init and
 * exposing it as a read-only property. Each setContent call supplies an icon (null for the third),
 * a SpannableString paragraph, and a call-to-action label with a click lambda; only the first
 * alert also sets a title and a ctaIcon. The click lambdas do not run during init. Each calls
 * uriNavigationUseCase.openExternalUrl with a fixed URL only when its button is pressed.
 */
package ott.android.feature.easteregg.systemdesign.alerts

import android.text.SpannableString
import dagger.hilt.android.lifecycle.HiltViewModel
import drawables.DrawableResources
import javax.inject.Inject
import ott.android.component.shared.viewmodels.OttBaseViewModel
import ott.android.component.shared.viewmodels.PlaceholderViewModel

@HiltViewModel
class EasterEggSystemDesignAlertsViewModel @Inject internal constructor(
    alertViewModelOne: PlaceholderViewModel,
    alertViewModelTwo: PlaceholderViewModel,
    alertViewModelThree: PlaceholderViewModel
) : OttBaseViewModel() {
    /**
     * Declared without initializers, so Kotlin requires each to be assigned exactly once in init,
     * and the apply blocks below do that before any caller can read them.
     */
    val alertOne: PlaceholderViewModel
    val alertTwo: PlaceholderViewModel
    val alertThree: PlaceholderViewModel

    init {
        // apply returns the same instance after setContent, so alertOne is the configured view
        // model.
        alertOne = alertViewModelOne.apply {
            setContent(
                icon = DrawableResources.alertImage,
                title = "Basic title text without much flavor to it.",
                paragraph = SpannableString("Under the smoke, dust all over his mouth, laughing with white teeth, Under the terrible burden of destiny laughing as a young man laughs,\nLaughing even as an ignorant fighter laughs who has never lost a battle, Bragging and laughing that under his wrist is the pulse, and under his ribs the heart of the people, Laughing!"),
                cta = "Poem time",
                ctaIcon = DrawableResources.buttonIcon,
                ctaOnClick = {
                    uriNavigationUseCase.openExternalUrl(
                        "https://streaming.example/"
                    )
                })
        }

        // Only body, button text and click action are set here. Every other setContent argument is
        // left at its default.
        alertTwo = alertViewModelTwo.apply {
            setContent(
                icon = DrawableResources.warningImage,
                paragraph = SpannableString("Votre compte n'a pu être validé."),
                cta = "Renvoyer le courriel",
                ctaOnClick = { uriNavigationUseCase.openExternalUrl("https://google.ca/") })
        }

        // Passes null for icon instead of a drawable, unlike the other two alerts.
        alertThree = alertViewModelThree.apply {
            setContent(
                icon = null,
                paragraph = SpannableString(
                    "Selon l’entente de webdiffusion négociée avec le diffuseur ou producteur " +
                            "partenaire, cette émission doit être présentée avec de la publicité."
                ),
                cta = "En savoir plus",
                ctaOnClick = {
                    uriNavigationUseCase.openExternalUrl(
                        "https://broadcaster.example/account/your-data"
                    )
                })
        }
    }
}
