/*
 * Declares the calls made on an ad adapter: collect signals, load a banner, interstitial or
 * rewarded ad for an AdMetadata, and then show by placement id.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdMetadata;
import ads.AdRequest;
import signals.SignalsCallback;

/**
 * ScarAdapterBase implements collectSignals and collectAdSignals by delegating to SignalsProvider, and
 * show by showing the ad stored for placementId.
 */
public interface ScarAdapter {
	void collectSignals(Context context, boolean debug, SignalsCallback callback);

	void collectAdSignals(Context context, String gameId, AdRequest adRequest, SignalsCallback callback);

	/**
	 * All three load calls take an AdMetadata and a listener of their own type; only the banner
	 * also takes a parent view and a width and height.
	 */
	void loadBannerAd(Context context, RelativeLayout parentView, AdMetadata token, int width, int height, BannerAdListener listener);

	void loadInterstitialAd(Context context, AdMetadata token, InterstitialAdListener listener);

	void loadRewardedAd(Context context, AdMetadata token, RewardedAdListener listener);

	void show(Activity activity, String gameId, String placementId);
}
