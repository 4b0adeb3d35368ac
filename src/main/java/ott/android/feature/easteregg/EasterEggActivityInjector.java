/*
 * Injection entry point that fills an EasterEggFragmentActivityTv's members.
 */
package ott.android.feature.easteregg;

public interface EasterEggActivityInjector {
    void injectEasterEggActivity(EasterEggFragmentActivityTv easterEggActivity);
}
