package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdMetadata;
import ads.AdRequest;
import signals.SignalsCallback;

/**
 * k_2 implements a and b by delegating to SignalsProvider, and c by showing the ad stored for
 * placementId.
 */
public interface f_2 {
	void a(Context context, boolean debug, SignalsCallback callback);

	void b(Context context, String gameId, AdRequest adRequest, SignalsCallback callback);

	void e(Context context, RelativeLayout parentView, AdMetadata token, int width, int height, g_2 listener);

	void d(Context context, AdMetadata token, h_2 listener);

	void f(Context context, AdMetadata token, i_2 listener);

	void c(Activity activity, String gameId, String placementId);
}
