/*
 * Factory that hands out RenviTecViewModel's class name as a string key; get delegates to the
 * static viewModelKey, which rejects a null value.
 */
package ott.android.component.renvitec.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;



@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(RenviTecViewModelClass.viewModelClassName());
  }
}
