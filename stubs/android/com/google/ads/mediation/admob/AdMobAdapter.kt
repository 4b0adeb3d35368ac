// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads is not served): the
// class that keys the AdMob network extras of a request.
package com.google.ads.mediation.admob

class AdMobAdapter
