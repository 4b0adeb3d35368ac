/*
 * Contract a component implements to inject a SplashScreenActivity's members.
 */
package tv.tou.android.splash.views.activities;

public interface SplashScreenActivityInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
