package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest;
import ads.ShowableAd;
import signals.SignalsCallback;
import signals.SignalsProvider;

public abstract class k_2 implements f_2 {
	/**
	 * Loaded ads keyed by placement id. ConcurrentHashMap rejects null keys, so a null placementId
	 * passed to c throws.
	 */
	protected Map<String, ShowableAd> b = new ConcurrentHashMap<>();
	/**
	 * Never assigned here, so it must be set before a or b is called.
	 */
	protected SignalsProvider a;

	protected ShowableAd c;

	protected d_2<m_2> d;

	public k_2(d_2<m_2> errorHandler) {
		this.d = errorHandler;
	}

	@Override
	public void a(Context context, boolean debug, SignalsCallback callback) {
		a.collectSignals(context, debug, callback);
	}

	@Override
	public void b(Context context, String gameId, AdRequest adRequest, SignalsCallback callback) {
		a.collectAdSignals(context, gameId, adRequest, callback);
	}

	@Override
	public void c(final Activity activity, String gameId, String placementId) {
		ShowableAd ad = b.get(placementId);

		if (ad == null) {
			d.handleError(b_2.f(placementId, gameId, "Could not find ad for placement '" + placementId + "'."));
		} else {
			c = ad;

			// The Runnable reads field c when it runs, so a later call to c before then changes
			// which ad is shown.
			l_2.a(new Runnable() {
				@Override
				public void run() {
					c.show(activity);
				}
			});
		}
	}
}
