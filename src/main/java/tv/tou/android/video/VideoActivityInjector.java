/*
 * Contract a component implements to inject a VideoActivityTv's members.
 */
package tv.tou.android.video;

public interface VideoActivityInjector {
  void injectVideoActivityTv(VideoActivityTv videoActivityTv);
}
