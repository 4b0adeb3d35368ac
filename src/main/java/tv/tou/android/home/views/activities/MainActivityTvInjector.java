/*
 * GeneratedMainActivityTv casts its component to this to inject MainActivityTv.
 */
package tv.tou.android.home.views.activities;

public interface MainActivityTvInjector {
    void inject(MainActivityTv mainActivityTv);
}
