/*
 * Returns RenviTecViewModel's fully qualified class name as a fixed string.
 */
package ott.android.component.renvitec.presentation;

public final class RenviTecViewModelClass {
  public static String viewModelClassName() {
    return "ott.android.component.renvitec.presentation.RenviTecViewModel";
  }
}
