package iap.restore;

import provider.Provider;

import ads3.ClassNames;

public final class SubscriptionSuccessViewModelNameProvider implements Provider<String> {
  /**
   * get() delegates here, so both paths return the same name.
   */
  public static String fetchClassName() {
    return ClassNames.checkNotNull(SubscriptionSuccessViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
