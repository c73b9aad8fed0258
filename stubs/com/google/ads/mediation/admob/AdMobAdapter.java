/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: only what this project calls. No network, no real ads. */
package com.google.ads.mediation.admob;

/** Only a key for the network extras of an AdRequest. */
public class AdMobAdapter {
}
