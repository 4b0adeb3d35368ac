package tv.tou.android.shared.views.widgets;

/**
 * Implemented by the object HighResolutionImageViewBase.generatedComponent returns.
 */
public interface HighResolutionImageViewInjector {
    void injectImageView(TouTvHighResolutionImageView imageView);
}
