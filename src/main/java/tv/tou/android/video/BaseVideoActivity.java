package tv.tou.android.video;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;




/**
 * A base activity for the video player.
 */
public abstract class BaseVideoActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentManagerHolder;

  /**
   * Must stay volatile for the double-checked locking in componentManager(). Without it, another thread
   * could see a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener is registered in the constructor so injection runs as soon as a context is
   * available, before subclass onCreate code.
   */
  BaseVideoActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Only acts when the application implements GeneratedComponentManager. An invalid holder gets the default
   * creation extras before view models are created.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManagerHolder = componentManager().getSavedStateHandleHolder();
      if (componentManagerHolder.isInvalid()) {
        componentManagerHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created once, guarded by double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // Runs after super.onCreate so the default creation extras it reads are in place.
    super.onCreate(bundle);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a GeneratedComponentManager, because injectIfNeeded never assigns it
    // then.
    if (componentManagerHolder != null) {
      componentManagerHolder.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag keeps injection to once. The casts require this object to be a VideoActivityTv and
    // the component to implement VideoActivityInjector.
    if (!injected) {
      injected = true;
      ((VideoActivityInjector) generatedComponent()).injectVideoActivityTv((VideoActivityTv) UnsafeCasts.unsafeCast(this));
    }
  }
}
