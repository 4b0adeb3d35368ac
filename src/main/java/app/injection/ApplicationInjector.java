/*
 * Declares the one call that fills the injected members of the Application.
 */
package app.injection;

import tv.tou.android.Application;

public interface ApplicationInjector {

  void inject(Application application);
}
