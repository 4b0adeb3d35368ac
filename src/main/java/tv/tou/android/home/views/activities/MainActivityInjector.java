/*
 * GeneratedMainActivity casts its component to this to fill MainActivity's fields.
 */
package tv.tou.android.home.views.activities;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
