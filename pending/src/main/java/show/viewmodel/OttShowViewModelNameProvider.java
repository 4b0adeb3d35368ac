package show.viewmodel;

import provider.Provider;

import ads3.ClassNames;

public final class OttShowViewModelNameProvider implements Provider<String> {
  /**
   * get() delegates here, so both paths return the same name.
   */
  public static String fetchClassName() {
    return ClassNames.checkNotNull(OttShowViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
