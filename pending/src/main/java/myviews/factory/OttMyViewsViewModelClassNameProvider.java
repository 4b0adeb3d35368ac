package myviews.factory;

import ads3.Provider;
import support.ClassNames;

public final class OttMyViewsViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  /**
   * Resolves the stored name on each call; this class caches nothing.
   */
  public static String resolveClassName() {
    return ClassNames.resolve(OttMyViewsViewModelClassName.getClassName());
  }
}
