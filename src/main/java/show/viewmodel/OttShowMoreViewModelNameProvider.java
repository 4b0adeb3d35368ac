/*
 * Supplies the OttShowMoreViewModel class name as an injectable String. Dagger's Preconditions
 * throws a NullPointerException if that name is null.
 */
package show.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class OttShowMoreViewModelNameProvider implements Factory<String> {
  public static String fetchClassName() {
    return Preconditions.checkNotNullFromProvides(OttShowMoreViewModelClassName.className());
  }

  @Override
  public String get() {
    return fetchClassName();
  }
}
