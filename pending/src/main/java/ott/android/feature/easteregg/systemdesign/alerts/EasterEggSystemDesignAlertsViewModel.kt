package ott.android.feature.easteregg.systemdesign.alerts

import android.text.SpannableString
import attrs.AttrIds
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
    val alertOne: PlaceholderViewModel
    val alertTwo: PlaceholderViewModel
    val alertThree: PlaceholderViewModel

    /**
     * Each alert is configured on its own injected instance, and each val is assigned exactly once
     * here. The click lambdas run only when a button is tapped, never during init.
     */
    init {
        // apply returns the same instance after setAlert, so alertOne is the configured view
        // model.
        alertOne = alertViewModelOne.apply {
            setAlert(
                imageResId = DrawableResources.alertImage,
                title = "Basic title text without much flavor to it.",
                body = SpannableString("Under the smoke, dust all over his mouth, laughing with white teeth, Under the terrible burden of destiny laughing as a young man laughs,\nLaughing even as an ignorant fighter laughs who has never lost a battle, Bragging and laughing that under his wrist is the pulse, and under his ribs the heart of the people, Laughing!"),
                firstButtonText = "Poem time",
                firstButtonIcon = DrawableResources.buttonIcon,
                firstButtonDarkBgTint = AttrIds.buttonTint,
                firstButtonLightBgTint = AttrIds.buttonTint,
                firstButtonClickEvent = {
                    uriNavigationUseCase.openExternalUrl(
                        "https://streaming.example/"
                    )
                })
        }

        // Only body, button text and click action are set here. Every other setAlert argument is
        // left at its default.
        alertTwo = alertViewModelTwo.apply {
            setAlert(
                imageResId = DrawableResources.warningImage,
                body = SpannableString("Votre compte n'a pu être validé."),
                firstButtonText = "Renvoyer le courriel",
                firstButtonClickEvent = { uriNavigationUseCase.openExternalUrl("https://google.ca/") })
        }

        // imageResId is passed as null explicitly, so this alert is configured with no image.
        alertThree = alertViewModelThree.apply {
            setAlert(
                imageResId = null,
                body = SpannableString(
                    "Selon l’entente de webdiffusion négociée avec le diffuseur ou producteur " +
                            "partenaire, cette émission doit être présentée avec de la publicité."
                ),
                firstButtonText = "En savoir plus",
                firstButtonDarkBgTint = AttrIds.buttonTint,
                firstButtonLightBgTint = AttrIds.buttonTint,
                firstButtonClickEvent = {
                    uriNavigationUseCase.openExternalUrl(
                        "https://broadcaster.example/account/your-data"
                    )
                })
        }
    }
}
