/*
 * Cast target for SetupActivityBase.generatedComponent, which receives the activity to inject.
 */
package tv.tou.android.launcher.amazon.live;

public interface SetupActivityInjector {
    void injectSetupActivity(SetupActivity activity);
}
