/*
 * Injects a BaseImageView subclass from both constructors. Each constructor calls
 * injectViewIfNeeded right after super, which lazily creates a ViewComponentManager with false as
 * its second argument. It then passes this object, cast to TouTvHighResolutionImageView, to the
 * component cast as HighResolutionImageViewInjector. Fields are therefore set before the subclass
 * constructor body runs.
 */
package tv.tou.android.shared.views.widgets;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import imageview.BaseImageView;

public abstract class HighResolutionImageViewBase extends BaseImageView implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    @Override
    public final ViewComponentManager componentManager() {
        // Not thread safe.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectViewIfNeeded() {
        if (!injected) {
            // Set before the call, so a repeat call does nothing, even if the first injection
            // threw.
            injected = true;
            ((HighResolutionImageViewInjector) generatedComponent())
                    .injectImageView(((TouTvHighResolutionImageView) UnsafeCasts.unsafeCast(this)));
        }
    }

    HighResolutionImageViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectViewIfNeeded();
    }

    HighResolutionImageViewBase(Context context, AttributeSet attrs) {
        // The two-argument form passes no defStyle; both constructors inject the same way.
        super(context, attrs);
        injectViewIfNeeded();
    }
}
