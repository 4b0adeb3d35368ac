/*
 * Base view for LineupCardView2 that injects the view as soon as it is constructed. Both
 * constructors call inject after the superclass constructor, and inject casts the component to
 * LineupCardInjector. The ViewComponentManager is created lazily without a lock.
 */
package ott.android.component.shared.views.lineup.lineupcard;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;


/**
 * Base of {@link LineupCardView2} with injection support.
 */
public abstract class HiltLineupCardView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  HiltLineupCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This runs inside construction, so field initializers in a subclass run after injection and
    // can overwrite injected fields.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(
        this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LineupCardInjector) generatedComponent()).injectLineupCard(
          (LineupCardView2) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltLineupCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }
}
