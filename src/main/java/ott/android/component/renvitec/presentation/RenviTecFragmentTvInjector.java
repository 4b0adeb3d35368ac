package ott.android.component.renvitec.presentation;

/**
 * Cast target that HiltRenviTecFragment uses to inject RenviTecFragmentTv.
 */
public interface RenviTecFragmentTvInjector {
  void injectRenviTecFragmentTv(RenviTecFragmentTv renviTecFragmentTv);
}
