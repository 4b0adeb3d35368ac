package tv.tou.android.shared.views.widgets;

/**
 * Implemented by the object HighResolutionImageViewBase.getComponent returns.
 */
public interface HighResolutionImageViewInjector {
    void injectImageView(TouTvHighResolutionImageView imageView);
}
