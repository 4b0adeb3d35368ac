package ott.android.feature.solsaro;

/**
 * Implemented by the fragment component; the TV event guide casts it, once per fragment, when it
 * attaches, to fill its injected fields.
 */
public interface SolsaRoFragmentTVInjector {
    void injectSolsaRoFragmentTV(SolsaRoFragmentTV solsaRoFragmentTV);
}
