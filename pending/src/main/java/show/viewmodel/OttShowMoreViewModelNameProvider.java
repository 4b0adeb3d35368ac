package show.viewmodel;

import provider.Provider;

import ads3.ClassNames;

public final class OttShowMoreViewModelNameProvider implements Provider<String> {
  /**
   * get() delegates here, so both paths return the same name.
   */
  public static String fetchClassName() {
    return ClassNames.checkNotNull(OttShowMoreViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
