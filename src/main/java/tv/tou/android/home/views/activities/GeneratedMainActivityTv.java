/*
 * Hilt base for MainActivityTv, built on FragmentActivity. Constructing it registers a context
 * listener that injects fields through MainActivityTvInjector, and the component manager is
 * created on first request. onCreate prepares the saved-state holder and onDestroy clears it. The
 * listener fires from ComponentActivity.onCreate, so the fields are in place before setUpInjection
 * runs.
 */
package tv.tou.android.home.views.activities;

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

public abstract class GeneratedMainActivityTv extends FragmentActivity implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Flips to true before the inject call, so any later listener callback sees it and returns
   * without injecting.
   */
  private boolean injected = false;

  private SavedStateHandleHolder componentHolder;

  GeneratedMainActivityTv() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        GeneratedMainActivityTv.this.injectActivity();
      }
    });
  }

  private void setUpInjection() {
    // When the application is not a GeneratedComponentManager, componentHolder stays null; onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default creation extras; otherwise its existing state
      // is left alone.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read avoids the lock after creation, and the recheck
    // under componentLock lets only one caller build the manager.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, by which point the context listener has already injected.
    setUpInjection();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    // Protected so a subclass can supply a different manager; componentManager calls it at most
    // once per instance.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MainActivityTvInjector) generatedComponent()).inject((MainActivityTv) UnsafeCasts.unsafeCast(this));
    }
  }
}
