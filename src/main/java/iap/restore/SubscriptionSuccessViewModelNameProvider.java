/*
 * Supplies the SubscriptionSuccessViewModel class name as an injectable String. Dagger's
 * Preconditions throws a NullPointerException if that name is null.
 */
package iap.restore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class SubscriptionSuccessViewModelNameProvider implements Factory<String> {
  public static String fetchClassName() {
    return Preconditions.checkNotNullFromProvides(SubscriptionSuccessViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
