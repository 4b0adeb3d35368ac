package ott.android.component.renvitec.presentation;

/**
 * RenviTecDialogFragment is injected through this cast target, at most once per fragment.
 */
public interface RenviTecDialogFragmentInjector {
  void injectDialogFragment(RenviTecDialogFragment renviTecDialogFragment);
}
