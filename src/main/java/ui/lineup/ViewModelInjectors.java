/*
 * Base class that lets Hilt inject an IxmeTroCtaRowView. The constructor calls inject(), which
 * gets the view's generated component through a lazily created ViewComponentManager, casts it to
 * IxmeTroCtaRowViewInjector and passes this view in. The injected flag limits injection to once
 * per instance. The manager field is set on first use and then reused, so every call to
 * generatedComponent() goes through the same manager.
 */
package ui.lineup;

import android.content.Context;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link IxmeTroCtaRowView} with injection support: the fields are injected in the
 * constructor, before the subclass's property initializers read them.
 */
public abstract class ViewModelInjectors extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() is first called. After that, the same manager serves every later
   * call.
   */
  private ViewComponentManager componentManager;

  /**
   * Set to true before the injector call, so any later call to inject() on this instance does
   * nothing.
   */
  private boolean injected;

  /**
   * Package-private, so only classes in ui.lineup can extend this base.
   */
  ViewModelInjectors(Context context) {
    super(context);
    // Runs while the FrameLayout part is being built, so this happens before any code in a
    // subclass constructor.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // createComponentManager is protected, so a subclass can supply its own manager. It is still
      // called only once.
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // Hands this view to Hilt's manager, which builds the view component from the view's context.
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the cast and the call, so a failing cast still leaves the view
      // marked as injected.
      injected = true;
      ((IxmeTroCtaRowViewInjector) generatedComponent()).injectIxmeTroCtaRowView(
          (IxmeTroCtaRowView) UnsafeCasts.unsafeCast(this));
    }
  }
}
