package tv.tou.android.splash.views;

/** Implemented by the fragment component; BaseDeepLinkNotFoundFragment casts its component to it. */
public interface DeepLinkNotFoundFragmentInjector {
  void injectDeepLinkNotFoundFragment(DeepLinkNotFoundFragment fragment);
}
