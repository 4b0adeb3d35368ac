package tv.tou.android.splash.views;

/** Implemented by the fragment component; BaseSplashFragment casts its component to it. */
public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment fragment);
}
