package app.lifecycle2;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

/**
 * Null before any activity is created and after the current one is destroyed. Declared in Java so
 * that callers may read it as the currentActivity property or call getCurrentActivity().
 */
public interface ActivityProvider extends Application.ActivityLifecycleCallbacks {
    @Nullable
    Activity getCurrentActivity();
}
