package ott.android.component.renvitec.presentation;

import ads3.Provider;

import naming.ClassNames;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  // The key is derived from the name string above, so both change together.
  public static String viewModelKey() {
    return ClassNames.toKey(RenviTecViewModelClass.viewModelClassName());
  }
}
