/*
 * Shared part of the adapter: signal collection is forwarded to signalsProvider, and show looks up
 * an ad in loadedAds by placement id, then shows it through MainThread or reports a NO_AD_ERROR to
 * errorHandler. Nothing here puts ads into loadedAds, so show finds only what subclasses store
 * there.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest;
import ads.ShowableAd;
import signals.SignalsCallback;
import signals.SignalsProvider;

public abstract class ScarAdapterBase implements ScarAdapter {
	/**
	 * Loaded ads keyed by placement id. ConcurrentHashMap rejects null keys, so a null placementId
	 * passed to show throws.
	 */
	protected Map<String, ShowableAd> loadedAds = new ConcurrentHashMap<>();
	/**
	 * Never assigned here, so it must be set before collectSignals or collectAdSignals is called.
	 */
	protected SignalsProvider signalsProvider;

	/**
	 * Holds the last ad handed to show; it stays set after the ad has been shown.
	 */
	protected ShowableAd currentAd;

	protected AdsErrorHandler<AdsError> errorHandler;

	public ScarAdapterBase(AdsErrorHandler<AdsError> errorHandler) {
		this.errorHandler = errorHandler;
	}

	@Override
	public void collectSignals(Context context, boolean debug, SignalsCallback callback) {
		signalsProvider.collectSignals(context, debug, callback);
	}

	@Override
	public void collectAdSignals(Context context, String gameId, AdRequest adRequest, SignalsCallback callback) {
		signalsProvider.collectAdSignals(context, gameId, adRequest, callback);
	}

	@Override
	public void show(final Activity activity, String gameId, String placementId) {
		// This is a lookup only, and the ad is not removed, so showing the same placement again
		// finds the same ShowableAd.
		ShowableAd ad = loadedAds.get(placementId);

		if (ad == null) {
			// The error goes to errorHandler instead of being thrown, and nothing is shown.
			errorHandler.handleError(GmaAdsError.noAdError(placementId, gameId, "Could not find ad for placement '" + placementId + "'."));
		} else {
			currentAd = ad;

			// The Runnable reads field currentAd when it runs, so a later call to show before then changes
			// which ad is shown.
			MainThread.run(new Runnable() {
				@Override
				public void run() {
					currentAd.show(activity);
				}
			});
		}
	}
}
