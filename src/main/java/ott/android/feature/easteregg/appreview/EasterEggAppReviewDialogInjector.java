package ott.android.feature.easteregg.appreview;

/**
 * Implemented by the generated component that injects EasterEggAppReviewDialogFragment (its view model).
 */
public interface EasterEggAppReviewDialogInjector {
    void injectAppReviewDialog(EasterEggAppReviewDialogFragment fragment);
}
