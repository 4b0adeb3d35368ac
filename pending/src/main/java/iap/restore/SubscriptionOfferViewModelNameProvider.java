package iap.restore;

import provider.Provider;

import ads3.ClassNames;

public final class SubscriptionOfferViewModelNameProvider implements Provider<String> {
  /**
   * get() delegates here, so both paths return the same name.
   */
  public static String fetchClassName() {
    return ClassNames.checkNotNull(SubscriptionOfferViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
