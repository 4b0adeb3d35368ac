// Stand-in for com.google.android.gms.ads.MobileAds of play-services-ads, which the Maven registry here
// does not serve. Only the member the app calls; it starts no ad SDK and calls no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

  private MobileAds() {}

  /** The real SDK starts its ad services here; the stand-in has none to start. */
  public static void initialize(Context context) {}
}
